/*
 * Room DAO for the dummy table: suspend queries read all rows or one by id, and update, insert and
 * delete each match rows by the id primary key.
 */
package m.tech.baseclean.framework.datasource.cache.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import m.tech.baseclean.framework.datasource.cache.model.DummyEntity

@Dao
interface DummyDao {

    @Query("SELECT * FROM ${DummyEntity.TABLE_NAME}")
    suspend fun getDummies(): List<DummyEntity>

    @Query("SELECT * FROM ${DummyEntity.TABLE_NAME} where ${DummyEntity.ID} = :id")
    suspend fun getDummyById(id: Int): DummyEntity

    @Update
    suspend fun updateDummy(dummy: DummyEntity)

    /**
     * REPLACE means inserting an existing id overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun addDummy(dummy: DummyEntity)

    @Delete
    suspend fun removeDummy(dummy: DummyEntity)

}
