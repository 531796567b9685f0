/*
 * Serves trending items from a local cache, optionally refreshing that cache from the network
 * first. getTrending emits Loading, then either the cached list or, after syncData merges network
 * results into the cache, a fresh reread of the cache. syncData adds new ids, updates existing
 * ones and deletes cached ids the network no longer returns.
 */
package m.tech.baseclean.framework.datasource.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.data.cache.TrendingCacheDataSource
import m.tech.baseclean.business.data.network.TrendingNetworkDataSource
import m.tech.baseclean.business.data.repository.TimeWarpRepository
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.business.domain.mapToEntity
import m.tech.baseclean.di.AppDispatchers
import m.tech.baseclean.framework.datasource.cache.model.mapToDomain
import m.tech.baseclean.framework.datasource.network.model.response.mapToDomain
import timber.log.Timber

class TimeWarpRepositoryImpl(
    private val trendingNetworkDataSource: TrendingNetworkDataSource,
    private val trendingCacheDataSource: TrendingCacheDataSource,
    private val appDispatchers: AppDispatchers
) : TimeWarpRepository {

    private val HTTP_URL = "https://"
    var isShowWhatNew: Boolean = false

    /**
     * Exceptions from either source are caught below and become an Error that still carries the
     * current cache contents.
     */
    override suspend fun getTrending(isFetch: Boolean): Flow<DataState<List<TrendingModel>>> = flow {
        emit(DataState.Loading())
        var cacheModels = trendingCacheDataSource.getTrending().mapToDomain()

        // Without a fetch the cache is the only source, so collection ends after one Success.
        if (!isFetch) {
            emit(DataState.Success(cacheModels))
            return@flow
        }
        val networkModels = trendingNetworkDataSource.getTrending().mapToDomain()
        syncData(cacheModels.toMutableList(), networkModels)
        // The cache is reread instead of emitting networkModels, so the result shows the stored
        // state after sync.
        cacheModels = trendingCacheDataSource.getTrending().mapToDomain()
        emit(DataState.Success(cacheModels))
    }.flowOn(appDispatchers.default).catch { e ->
        Timber.d("Na0007 ${e.message} ")
        // catch sits after flowOn, so this fallback read runs in the collector's context.
        var cacheModels = trendingCacheDataSource.getTrending().mapToDomain()
        emit(DataState.Error(Exception(e.message), cacheModels))
    }

    private suspend fun syncData(
        caches: MutableList<TrendingModel>,
        networks: List<TrendingModel>,
    ) {
        withContext(appDispatchers.default){
            // Each launch below is a child of this async, so await returns only after every
            // per-item cache write finishes.
            async {
                networks.forEach { trending ->
                    trending.apply {
                        urlVideo = urlVideo.addTextPrefix()
                        urlImage = urlImage.addTextPrefix()
                    }
                    launch {
                        val entity = trendingCacheDataSource.getTrendingById(trending.id)
                        if (entity == null) {
                            trendingCacheDataSource.addTrending(trending.mapToEntity())

                        } else {
                            // Ids found in the cache are struck from caches, leaving only entries
                            // the network no longer returns.
                            caches.removeFromList(entity.mapToDomain())
                            trendingCacheDataSource.updateTrending(trending.mapToEntity())
                        }
                    }
                }
            }.await()
            caches.forEach {//Remove any item left in the cache
                trendingCacheDataSource.removeTrending(it.mapToEntity())
            }
        }
    }

    fun String.addTextPrefix(): String {
        return if (this.isNotEmpty() && !this.contains(HTTP_URL)) HTTP_URL + this else this
    }

    /**
     * Locked on the repository because the concurrent launches in syncData all mutate the same
     * caches list.
     */
    @Synchronized
    private fun MutableList<TrendingModel>.removeFromList(item: TrendingModel) {
        removeAll { it.id == item.id }
    }
}
