/*
 * Dagger module that opens the Room database once per process and hands out its DAOs.
 */
package m.tech.baseclean.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import m.tech.baseclean.framework.datasource.cache.database.AppDatabase
import m.tech.baseclean.framework.datasource.cache.database.dao.DummyDao
import m.tech.baseclean.framework.datasource.cache.database.dao.TrendingDao

@Module
object RoomModule {

    @Volatile
    private var cachedDatabase: AppDatabase? = null

    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        // Double-checked locking: the unlocked read skips synchronization once the database
        // exists, and the second check inside the lock stops two threads from each building one.
        return cachedDatabase ?: synchronized(this) {
            // With destructive fallback, Room drops and recreates the tables when no migration is
            // defined for a version change, so cached rows are lost.
            cachedDatabase ?: Room
                .databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    AppDatabase.DATABASE_NAME
                )
                .fallbackToDestructiveMigration()
                .enableMultiInstanceInvalidation()
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                .build().apply { cachedDatabase = this }
        }
    }


    @Provides
    fun provideDummyDao(db: AppDatabase): DummyDao {
        return db.dummyDao()
    }

    @Provides
    fun provideTrendingDao(db: AppDatabase): TrendingDao {
        return db.trendingDao()
    }
}
