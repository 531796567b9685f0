/*
 * Generic JSON envelope with a status code, a message read from the "msg" key and a payload of
 * type T.
 */
package m.tech.baseclean.framework.datasource.network.model.base

import com.google.gson.annotations.SerializedName

data class ApiWrapper<T>(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: T,
)
