/*
 * Each provider is marked @Singleton, so its value is built once per singleton component and then
 * shared. The editor provider takes the provided preferences as its input, so the injected editor
 * writes to the same file that PrefUtil reads.
 */
package m.tech.baseclean.di

import android.content.Context
import android.content.SharedPreferences
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers

/**
 * Application-wide bindings that no other module provides: the dispatchers, the preferences that
 * PrefUtil reads and writes, and the application's Glide request manager.
 */
@Module
object AppModule {

    /**
     * Name of the preferences file. Values saved under one name are not visible under another
     * name.
     */
    private const val PREF_NAME = "time_warp_prefs"

    @Singleton
    @Provides
    fun provideAppDispatchers(): AppDispatchers {
        return AppDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.Default)
    }

    @Singleton
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    @Singleton
    @Provides
    fun provideSharedPreferencesEditor(sharedPreferences: SharedPreferences): SharedPreferences.Editor {
        // This single editor is shared by all its users. Changes staged by one caller are written
        // together with those of any other caller when someone commits or applies.
        return sharedPreferences.edit()
    }

    @Singleton
    @Provides
    fun provideGlide(@ApplicationContext context: Context): RequestManager {
        return Glide.with(context)
    }
}
