package m.tech.baseclean

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import m.tech.baseclean.di.RoomModule
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeeplinkConst
import mediastore.MediaStoreProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

/**
 * Starts the app the way it is run, for the tests and the start host (host/StartHost): the content
 * server stand-in on 127.0.0.1 as the API base URL, the device's parts (media store, Room's
 * invalidation service, the lifecycle-process provider), a fresh process, then the launcher
 * activity through the splash to home as a returning user. [close] undoes it after a test.
 */
object AppHarness {
    val app: Application get() = ApplicationProvider.getApplicationContext()
    private val servers = mutableListOf<ContentServer>()
    private var scenario: ActivityScenario<MainActivity>? = null
    private var device: Application? = null
    private var volume: File? = null
    private val sdcard = Paths.get("sdcard")

    /** A copy of the sample data file and its media, so a test may rewrite the data. */
    fun dataFile(): File {
        val dir = Files.createTempDirectory("content").toFile()
        File("stubs/contentserver").copyRecursively(dir)
        return File(dir, "trending.json")
    }

    /** The content server stand-in on 127.0.0.1, set as the app's base URL; [close] stops it. */
    fun serve(data: File = dataFile(), port: Int = 0): ContentServer {
        val server = ContentServer(data, port).start()
        servers += server
        System.setProperty("timewarp.api.base_url", server.url())
        return server
    }

    /**
     * What a device has before the app runs, once per test (Robolectric makes a new application for
     * each): the media store stand-in, Room's invalidation service (which a device runs from Room's
     * own manifest), and a new process: the statics below outlive one test in Robolectric's class loader.
     */
    fun device() {
        if (device === app) return
        device = app
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        RoomModule::class.java.getDeclaredField("cachedDatabase").apply { isAccessible = true }.set(null, null)
        // The app's click gate (util/ViewEx checkTime) keeps its last time here, while each test restarts the clock.
        Class.forName("m.tech.baseclean.util.ViewExKt").getDeclaredField("lastCheckTime")
            .apply { isAccessible = true }.setLong(null, -1L)
        DeeplinkConst.isHaveDeeplink = false
        DeeplinkConst.uriDeeplink = ""
    }

    /**
     * The process lifecycle provider as the manifest declares it (Robolectric starts none). Its
     * ProcessLifecycleOwner is a process-wide static that keeps the count of the activities a test
     * leaves open, so only the tests that watch the app's background event start it.
     */
    fun processLifecycle() {
        app.packageManager.resolveContentProvider("m.tech.baseclean.lifecycle-process", 0)?.let {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
    }

    /** As a user answering "allow" on the first prompts. */
    fun grantAll() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * One shared volume, emptied, as on a device: external storage, its public folders (DCIM) and
     * ./sdcard lead to it (a device's working directory is "/", and the app builds its paths as
     * "sdcard/" + RELATIVE_PATH on Q and later). It stays at one path for the whole run, as the app's
     * folder (Constance.FOLDER_PATH, a static) and the FileProvider roots are fixed on first use.
     * Returns the app's folder.
     */
    fun storage(): File {
        ShadowEnvironment.setExternalStoragePublicDirectory(File("target/test-storage").absoluteFile.toPath())
        val folder = File(Constance.FOLDER_PATH)
        val root = folder.parentFile!!.parentFile!!
        root.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        folder.mkdirs()
        Files.deleteIfExists(sdcard)
        Files.createSymbolicLink(sdcard, root.toPath())
        volume = root
        return folder
    }

    /** Launches the start activity as a returning user (policy agreed) and waits through the splash until home shows. */
    fun launchHome(timeoutMs: Long = 60_000): Pair<ActivityScenario<MainActivity>, MainActivity> {
        device()
        app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE).edit().putBoolean("isF0", false).commit()
        val launched = ActivityScenario.launch(MainActivity::class.java)
        scenario = launched
        lateinit var activity: MainActivity
        launched.onActivity { activity = it }
        waitFor("home", timeoutMs) {
            destination(activity) == R.id.homeV2Fragment && (current(activity) as? HomeV2Fragment)?.view != null
        }
        return launched to activity
    }

    /** Destroys the launched activity, so its players and tickers stop, then stops the servers and drops the volume. */
    fun close() {
        scenario?.close()
        scenario = null
        servers.forEach { it.stop() }
        servers.clear()
        volume?.let {
            Files.deleteIfExists(sdcard)
            it.deleteRecursively()
        }
        volume = null
    }

    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController

    fun destination(activity: MainActivity) = nav(activity).currentDestination?.id

    fun current(activity: MainActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain)!!
            .childFragmentManager.primaryNavigationFragment

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /**
     * Idles the paused main looper in steps with real sleeps between (background threads run, and
     * some code reads the wall clock) until the condition holds; fails after timeoutMs.
     */
    fun waitFor(what: String = "condition", timeoutMs: Long = 10_000, step: Long = 50, pause: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            idle(step)
            Thread.sleep(pause)
        }
    }

    /** The same for a fixed time. */
    fun pass(ms: Long, step: Long = 50, pause: Long = 20) {
        var left = ms
        while (left > 0) {
            val s = minOf(step, left)
            idle(s)
            Thread.sleep(minOf(pause, s))
            left -= s
        }
    }
}
