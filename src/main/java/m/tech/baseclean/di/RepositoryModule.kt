/*
 * Dagger module that builds the two repositories from the cache and network data sources bound in
 * CacheImplModule and NetworkImplModule, plus an AppDispatchers instance for running their work.
 * Consumers ask for the repository interfaces, while the concrete classes stay inside this module.
 */
package m.tech.baseclean.di

import dagger.Module
import dagger.Provides
import m.tech.baseclean.business.data.cache.DummyCacheDataSource
import m.tech.baseclean.business.data.cache.TrendingCacheDataSource
import m.tech.baseclean.business.data.network.DummyNetworkDataSource
import m.tech.baseclean.business.data.network.TrendingNetworkDataSource
import m.tech.baseclean.business.data.repository.DummyRepository
import m.tech.baseclean.business.data.repository.TimeWarpRepository
import m.tech.baseclean.framework.datasource.repository.DummyRepositoryImpl
import m.tech.baseclean.framework.datasource.repository.TimeWarpRepositoryImpl

@Module
object RepositoryModule {
    @Provides
    fun provideDummyRepository(
        dummyCacheDataSource: DummyCacheDataSource,
        dummyNetworkDataSource: DummyNetworkDataSource,
        appDispatchers: AppDispatchers,
    ): DummyRepository {
        // Arguments go in cache, network, dispatchers order, matching the DummyRepositoryImpl
        // constructor.
        return DummyRepositoryImpl(dummyCacheDataSource, dummyNetworkDataSource, appDispatchers)
    }

    @Provides
    fun provideTrendingRepository(
        trendingNetworkDataSource: TrendingNetworkDataSource,
        trendingCacheDataSource: TrendingCacheDataSource,
        appDispatchers: AppDispatchers,
    ): TimeWarpRepository {
        // Here the network source comes first, then the cache; the trending data sources are
        // exposed under the TimeWarpRepository type.
        return TimeWarpRepositoryImpl(
            trendingNetworkDataSource,
            trendingCacheDataSource,
            appDispatchers
        )
    }

}
