/*
 * On process start the application initializes Firebase, forces the light theme, and registers the
 * background tracking observer on the process lifecycle. It then starts the in-app purchase
 * connector from a JSON config and builds one ExoPlayer disk cache. The cache sits in a companion
 * field so player code can reach it, and it stays null until onCreate runs.
 */
package m.tech.baseclean

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.iaplibrary.IapConnector
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.firebase.FirebaseApp
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MyApplication : Hilt_MyApplication() {

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        IapConnector.initIap(this, "iap_id.json", 8000, false)
        simpleCache = SimpleCache(
            cacheDir, LeastRecentlyUsedCacheEvictor(exoPlayerCacheSize), ExoDatabaseProvider(this)
        )
    }

    companion object {
        /**
         * 90 × 1024 × 1024 = 94,371,840 bytes; past this size the least recently used entries are
         * evicted.
         */
        const val exoPlayerCacheSize: Long = 90 * 1024 * 1024
        var simpleCache: SimpleCache? = null

    }
}
