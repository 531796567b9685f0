/*
 * Gson model for one post, with the JSON key names kept as companion constants and referenced from
 * the SerializedName annotations.
 */
package m.tech.baseclean.framework.datasource.network.model.response

import com.google.gson.annotations.SerializedName

data class DummyDto(
    @SerializedName(ID)
    val id: Int,

    @SerializedName(TITLE)
    val title: String,

    @SerializedName(BODY)
    val body: String,

    @SerializedName(USER_ID)
    val userId: Int,
) {
    /**
     * These strings must match the server's JSON keys exactly; renaming a property is harmless,
     * but changing a constant changes which key is read.
     */
    companion object {
        const val ID = "id"
        const val TITLE = "title"
        const val BODY = "body"
        const val USER_ID = "userId"
    }
}
