/*
 * Dagger module that binds the two cache data-source interfaces to implementations built on Room
 * DAOs, with each DAO coming from the RoomModule providers.
 */
package m.tech.baseclean.di

import dagger.Module
import dagger.Provides
import m.tech.baseclean.business.data.cache.DummyCacheDataSource
import m.tech.baseclean.business.data.cache.TrendingCacheDataSource
import m.tech.baseclean.framework.datasource.cache.database.dao.DummyDao
import m.tech.baseclean.framework.datasource.cache.database.dao.TrendingDao
import m.tech.baseclean.framework.datasource.cache.implementation.DummyCacheImpl
import m.tech.baseclean.framework.datasource.cache.implementation.TrendingCacheImpl

@Module
object CacheImplModule {

    //dummy
    @Provides
    fun provideDummyCacheDataSource(dummyDao: DummyDao): DummyCacheDataSource {
        // There is no scope annotation, so each injection builds a new wrapper around the DAO it
        // is given.
        return DummyCacheImpl(dummyDao)
    }

    //trending
    @Provides
    fun provideTrendingCacheDataSource(trendingDao: TrendingDao): TrendingCacheDataSource {
        return TrendingCacheImpl(trendingDao)
    }


}
