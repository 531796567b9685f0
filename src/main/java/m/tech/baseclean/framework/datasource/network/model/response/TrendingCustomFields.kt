package m.tech.baseclean.framework.datasource.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * One name/value pair of a trending item's custom_fields.
 */
data class TrendingCustomFields(
    @SerializedName("name")
    val name: String,

    @SerializedName("value")
    val value: String,
)
