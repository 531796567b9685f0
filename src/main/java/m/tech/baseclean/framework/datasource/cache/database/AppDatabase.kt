/*
 * Declares the Room database over the dummy and trending tables; Room generates the two DAO
 * accessors.
 */
package m.tech.baseclean.framework.datasource.cache.database

import androidx.room.Database
import androidx.room.RoomDatabase
import m.tech.baseclean.framework.datasource.cache.database.dao.DummyDao
import m.tech.baseclean.framework.datasource.cache.database.dao.TrendingDao
import m.tech.baseclean.framework.datasource.cache.model.DummyEntity
import m.tech.baseclean.framework.datasource.cache.model.TrendingEntity

/**
 * Any column change in either entity needs a higher version, since Room checks the stored schema
 * against it.
 */
@Database(entities = [DummyEntity::class, TrendingEntity::class], version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dummyDao(): DummyDao
    abstract fun trendingDao(): TrendingDao

    companion object {
        const val DATABASE_NAME = "app_db3"
    }
}
