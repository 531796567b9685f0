package ralretia.tech.wallpaper.framework.datasource.network.model.base

import com.google.gson.annotations.SerializedName

/**
 * Inner envelope of the trending response: the list of items under data.
 */
data class WallpaperTwoWrapper<T>(
    @SerializedName("data")
    val data: List<T>,
)
