/*
 * Declares suspend access to stored trending entities: listing them, looking one up by id, and
 * updating, adding or removing single entries.
 */
package m.tech.baseclean.business.data.cache

import m.tech.baseclean.framework.datasource.cache.model.TrendingEntity

interface TrendingCacheDataSource {
    suspend fun getTrending(): List<TrendingEntity>

    /**
     * Null when no row has this id.
     */
    suspend fun getTrendingById(id: Int): TrendingEntity?

    suspend fun updateTrending(trending: TrendingEntity)

    suspend fun addTrending(trending: TrendingEntity)

    suspend fun removeTrending(trending: TrendingEntity)
}
