/*
 * Generic outer JSON envelope for the items endpoint: a status code and a payload of type T, which
 * TimeWarpApi fills with a WallpaperTwoWrapper.
 */
package m.tech.baseclean.framework.datasource.network.model.base

import com.google.gson.annotations.SerializedName

data class WallpaperOneWrapper <T>(
    @SerializedName("code")
    val code: Int,

    @SerializedName("data")
    val data: T,
)
