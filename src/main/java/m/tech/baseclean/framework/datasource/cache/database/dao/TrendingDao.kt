/*
 * Room DAO for the trending table, with suspend reads of all rows or one by id and writes keyed on
 * the id primary key.
 */
package m.tech.baseclean.framework.datasource.cache.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import m.tech.baseclean.framework.datasource.cache.model.TrendingEntity

@Dao
interface TrendingDao {

    @Query("SELECT * FROM ${TrendingEntity.TABLE_NAME}")
    suspend fun getTrending(): List<TrendingEntity>

    /**
     * Nullable result: an id with no row yields null.
     */
    @Query("SELECT * FROM ${TrendingEntity.TABLE_NAME} where ${TrendingEntity.ID} = :id")
    suspend fun getTrendingById(id: Int): TrendingEntity?

    @Update
    suspend fun updateTrending(trending: TrendingEntity)

    /**
     * An existing id is overwritten rather than raising a conflict.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addTrending(trending: TrendingEntity)

    @Delete
    suspend fun removeTrending(trending: TrendingEntity)

}
