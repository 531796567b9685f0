/*
 * Combines the network and cache sources for dummies. getDummies emits Loading, optionally stores
 * the fetched items in the cache, then emits the cached list. getDummiesOneTime returns the
 * network list mapped directly and does not touch the cache.
 */
package m.tech.baseclean.framework.datasource.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.data.cache.DummyCacheDataSource
import m.tech.baseclean.business.data.network.DummyNetworkDataSource
import m.tech.baseclean.business.data.repository.DummyRepository
import m.tech.baseclean.business.domain.DummyModel
import m.tech.baseclean.di.AppDispatchers
import m.tech.baseclean.framework.datasource.cache.model.DummyEntity
import m.tech.baseclean.framework.datasource.cache.model.mapToDomain
import m.tech.baseclean.framework.datasource.network.model.response.mapToDomain

class DummyRepositoryImpl(
    private val dummyCacheDataSource: DummyCacheDataSource,
    private val dummyNetworkDataSource: DummyNetworkDataSource,
    private val appDispatchers: AppDispatchers
) : DummyRepository {

    /**
     * With fetch, the network items are stored (title as name, body as desc) before the cache is
     * emitted; on failure the cache is emitted inside the error.
     */
    override suspend fun getDummies(isFetch: Boolean): Flow<DataState<List<DummyModel>>> = flow {
        // flowOn runs this whole block, emits included, on the io dispatcher. catch comes after
        // flowOn, so its error-path cache read runs in the collector's context, and an exception
        // thrown by that read reaches the collector.
        emit(DataState.Loading())
        if (isFetch) {
            dummyNetworkDataSource.getDummies().forEach {
                dummyCacheDataSource.addDummy(DummyEntity(it.id, it.title, it.body))
            }
        }
        // Emits the whole cache, so items stored by earlier fetches appear as well as those from
        // this fetch.
        emit(DataState.Success(dummyCacheDataSource.getDummies().mapToDomain()))
    }.flowOn(appDispatchers.io).catch { e ->
        emit(DataState.Error(Exception(e.message), dummyCacheDataSource.getDummies().mapToDomain()))
    }

    /**
     * Runs on io. A null title or body in a DTO becomes an empty string, and network exceptions
     * propagate to the caller.
     */
    override suspend fun getDummiesOneTime(): List<DummyModel> = withContext(appDispatchers.io) {
        dummyNetworkDataSource.getDummies().mapToDomain()
    }
}
