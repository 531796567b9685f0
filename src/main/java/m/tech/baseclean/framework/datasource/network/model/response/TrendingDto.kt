/*
 * Gson model for one trending item: id, name and priority are direct fields, and every other
 * attribute arrives in a list of name/value custom fields that TrendingDtoEx looks up by name.
 */
package m.tech.baseclean.framework.datasource.network.model.response

import com.google.gson.annotations.SerializedName

data class TrendingDto(
    @SerializedName(ID)
    val id: Int,

    @SerializedName(NAME)
    val name: String,

    @SerializedName(PRIORITY)
    val priority: Int,

    @SerializedName(CUSTOM_FIELDS)
    val customFields: List<TrendingCustomFields>

) {
    /**
     * CUSTOM_FIELDS is snake_case in the JSON while the property is camelCase.
     */
    companion object {
        const val ID = "id"
        const val NAME = "name"
        const val CUSTOM_FIELDS = "custom_fields"
        const val PRIORITY = "priority"
    }
}
