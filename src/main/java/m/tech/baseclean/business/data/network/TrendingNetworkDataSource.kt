/*
 * Declares a suspend fetch of the trending list as network response objects.
 */
package m.tech.baseclean.business.data.network

import m.tech.baseclean.framework.datasource.network.model.response.TrendingDto

interface TrendingNetworkDataSource {
    suspend fun getTrending(): List<TrendingDto>
}
