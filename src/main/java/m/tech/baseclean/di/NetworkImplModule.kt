/*
 * Dagger module that wraps each Retrofit API interface in the matching network data-source
 * implementation, so repositories depend on the interfaces rather than on Retrofit. The APIs come
 * from RetrofitModule. Nothing is scoped, so each request gets a new wrapper.
 */
package m.tech.baseclean.di

import dagger.Module
import dagger.Provides
import m.tech.baseclean.business.data.network.DummyNetworkDataSource
import m.tech.baseclean.business.data.network.TrendingNetworkDataSource
import m.tech.baseclean.framework.datasource.network.api.DummyApi
import m.tech.baseclean.framework.datasource.network.api.TimeWarpApi
import m.tech.baseclean.framework.datasource.network.implementation.DummyNetworkImpl
import m.tech.baseclean.framework.datasource.network.implementation.TrendingNetworkImpl

@Module
object NetworkImplModule {

    @Provides
    fun provideDummyNetworkDataSource(dummyApi: DummyApi): DummyNetworkDataSource {
        return DummyNetworkImpl(dummyApi)
    }

    @Provides
    fun provideTrendingNetworkDataSource(timeWarpApi: TimeWarpApi): TrendingNetworkDataSource {
        return TrendingNetworkImpl(timeWarpApi)
    }
}
