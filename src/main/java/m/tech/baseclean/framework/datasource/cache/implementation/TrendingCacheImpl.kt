/*
 * Backs TrendingCacheDataSource with Room by forwarding every call unchanged to TrendingDao; it
 * keeps no state besides the DAO and returns raw TrendingEntity rows, not domain models.
 */
package m.tech.baseclean.framework.datasource.cache.implementation

import m.tech.baseclean.business.data.cache.TrendingCacheDataSource
import m.tech.baseclean.framework.datasource.cache.database.dao.TrendingDao
import m.tech.baseclean.framework.datasource.cache.model.TrendingEntity

/** Implementation of the [TrendingCacheDataSource]. Performs the database operations through [TrendingDao]. */
class TrendingCacheImpl(
    private val trendingDao: TrendingDao
) : TrendingCacheDataSource {
    override suspend fun getTrending(): List<TrendingEntity> {
        return trendingDao.getTrending()
    }

    /**
     * Returns null when no row has this id.
     */
    override suspend fun getTrendingById(id: Int): TrendingEntity? {
        return trendingDao.getTrendingById(id)
    }

    /**
     * Room's update only changes a row whose id already exists; it adds nothing otherwise.
     */
    override suspend fun updateTrending(trending: TrendingEntity) {
        trendingDao.updateTrending(trending)
    }

    override suspend fun addTrending(trending: TrendingEntity) {
        trendingDao.addTrending(trending)
    }

    override suspend fun removeTrending(trending: TrendingEntity) {
        trendingDao.removeTrending(trending)
    }

}
