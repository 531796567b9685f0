package m.tech.baseclean.framework.presentation.scan

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import m.tech.baseclean.R
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.util.Constance
import mediastore.MediaStoreProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList
import java.io.File
import java.util.concurrent.TimeUnit

/** Runs the app as a returning user (policy agreed) up to home, with the scan permissions granted. */
class ScanHarness {
    val server: ContentServer = ContentServer(File("stubs/contentserver/trending.json"), 0).start()
    val app: Application = ApplicationProvider.getApplicationContext()
    val prefs = app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)
    lateinit var activity: MainActivity
    private val scenario: ActivityScenario<MainActivity>

    init {
        System.setProperty("timewarp.api.base_url", server.url())
        prefs.edit().putBoolean("isF0", false).commit()
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Room's invalidation service, which a device runs from Room's own manifest.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO
        )
        // Companion and Constance state outlives a test in the sandbox: start from the app's defaults.
        ScanFragment.typeScan = ScanFragment.TYPE_OUTPUT_IMAGE
        ScanFragment.currentOrientationScan = ScanFragment.SCAN_VERTICAL
        Constance.fromTrending = false
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        waitUntil(20_000) { nav().currentDestination?.id == R.id.homeV2Fragment }
    }

    fun close() {
        scenario.close()
        server.stop()
    }

    fun nav(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController

    fun current(): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain)!!
            .childFragmentManager.primaryNavigationFragment!!

    /** Taps a button of home and waits for the screen it opens. */
    fun openFromHome(buttonId: Int, destination: Int) {
        current().requireView().findViewById<View>(buttonId).performClick()
        waitUntil(5_000) { nav().currentDestination?.id == destination && current().isResumed }
        idle(100)
    }

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Alternates the paused main looper with real time (the filters read the wall clock). */
    fun waitUntil(timeoutMs: Long, step: Long = 33, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(step)
            Thread.sleep(step)
        }
    }

    /** A tap, then the looper past the views' debounce. */
    fun tap(view: View) {
        view.performClick()
        idle(600)
    }

    /** A touch down and up at x on a seek bar. */
    fun touch(view: View, x: Float) {
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(0, 0, action, x, view.height / 2f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** An H.264 encoder up to 1080 x 1920 (the sizes from 360p to FullHD), registered before a scan screen opens. */
    fun addAvcEncoder() {
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1080, 1920))
            .setIsEncoder(true)
            .setProfileLevels(arrayOf(MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
            }))
            .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface))
            .build()
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("avc.encoder").setIsEncoder(true).setCapabilities(caps).build()
        )
    }
}
