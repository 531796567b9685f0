/*
 * Retrofit endpoint for trending items. It requests the ITEMS path with a caller-supplied category
 * and deserializes a two-level envelope whose inner data holds the TrendingDto list, and
 * TrendingNetworkImpl unwraps both levels.
 */
package m.tech.baseclean.framework.datasource.network.api

import m.tech.baseclean.framework.datasource.network.model.base.WallpaperOneWrapper
import m.tech.baseclean.framework.datasource.network.model.response.TrendingDto
import retrofit2.http.GET
import retrofit2.http.Query
import ralretia.tech.wallpaper.framework.datasource.network.model.base.WallpaperTwoWrapper

interface TimeWarpApi {
    /**
     * ITEMS already carries a query string, so Retrofit appends category after it, e.g.
     * items?per_page=-1&category=159.
     */
    @GET(NetworkConstants.ITEMS)
    suspend fun getTrending(
        @Query("category")
        category: Int
    ): WallpaperOneWrapper<WallpaperTwoWrapper<TrendingDto>>

}
