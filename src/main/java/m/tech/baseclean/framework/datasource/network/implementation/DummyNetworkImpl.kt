/*
 * Network data source for posts that hands the call straight to DummyApi and returns its list
 * unchanged; any HTTP or parsing exception from Retrofit reaches the caller.
 */
package m.tech.baseclean.framework.datasource.network.implementation

import m.tech.baseclean.business.data.network.DummyNetworkDataSource
import m.tech.baseclean.framework.datasource.network.api.DummyApi
import m.tech.baseclean.framework.datasource.network.model.response.DummyDto

class DummyNetworkImpl(private val dummyApi: DummyApi) : DummyNetworkDataSource {

    override suspend fun getDummies(): List<DummyDto> {
        return dummyApi.getDummies()
    }
}
