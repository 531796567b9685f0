/*
 * Network data source for trending items: it always asks TimeWarpApi for the fixed category
 * ID_GET_TRENDING and unwraps the nested envelopes down to the plain TrendingDto list.
 */
package m.tech.baseclean.framework.datasource.network.implementation

import m.tech.baseclean.business.data.network.TrendingNetworkDataSource
import m.tech.baseclean.framework.datasource.network.api.NetworkConstants
import m.tech.baseclean.framework.datasource.network.api.TimeWarpApi
import m.tech.baseclean.framework.datasource.network.model.response.TrendingDto

class TrendingNetworkImpl(private val timeWarpApi: TimeWarpApi) :
    TrendingNetworkDataSource {

    override suspend fun getTrending(): List<TrendingDto> {
        // The first .data is WallpaperOneWrapper's payload and the second is
        // WallpaperTwoWrapper's; the outer code is not checked before unwrapping.
        return timeWarpApi.getTrending(category = NetworkConstants.ID_GET_TRENDING).data.data
    }
}
