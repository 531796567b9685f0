package m.tech.baseclean.trending

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import m.tech.baseclean.R
import m.tech.baseclean.di.RoomModule
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Runs the app as a returning user (policy agreed) against the content stand-in on 127.0.0.1. */
object TrendingApp {
    private var scenario: ActivityScenario<MainActivity>? = null

    /** Destroys the launched activity, so its players and tickers stop before the next test. */
    fun close() {
        scenario?.close()
        scenario = null
    }

    /** A copy of the sample data file and its media, so a test may rewrite the data. */
    fun dataFile(): File {
        val dir = Files.createTempDirectory("content").toFile()
        File("stubs/contentserver").copyRecursively(dir)
        return File(dir, "trending.json")
    }

    fun serve(data: File, port: Int = 0): ContentServer {
        val server = ContentServer(data, port).start()
        System.setProperty("timewarp.api.base_url", server.url())
        return server
    }

    fun grantAll() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
    }

    /** Launches the start activity and waits through the splash until home shows. */
    fun launchHome(): Pair<ActivityScenario<MainActivity>, MainActivity> {
        // A fresh process: RoomModule keeps its database in a static, which outlives one test's
        // application in Robolectric's shared class loader.
        RoomModule::class.java.getDeclaredField("cachedDatabase").apply { isAccessible = true }.set(null, null)
        // The host binds Room's invalidation service; Robolectric needs its binder handed over.
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isF0", false).commit()
        val launched = ActivityScenario.launch(MainActivity::class.java)
        scenario = launched
        lateinit var activity: MainActivity
        launched.onActivity { activity = it }
        waitFor(60_000) { current(activity) is HomeV2Fragment }
        return launched to activity
    }

    fun nav(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController

    fun current(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Idles the main looper and lets background threads run until the condition holds. */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("condition not met in $timeoutMs ms", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
}
