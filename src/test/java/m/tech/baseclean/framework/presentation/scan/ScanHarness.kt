package m.tech.baseclean.framework.presentation.scan

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.util.Constance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/** Runs the app as a returning user (policy agreed) up to home, with the scan permissions granted. */
class ScanHarness {
    val prefs = AppHarness.app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)
    val scenario: ActivityScenario<MainActivity>
    val activity: MainActivity

    init {
        AppHarness.serve()
        AppHarness.grantAll()
        // Companion and Constance state outlives a test in the sandbox: start from the app's defaults.
        ScanFragment.typeScan = ScanFragment.TYPE_OUTPUT_IMAGE
        ScanFragment.currentOrientationScan = ScanFragment.SCAN_VERTICAL
        Constance.fromTrending = false
        AppHarness.launchHome().let { scenario = it.first; activity = it.second }
    }

    fun close() = AppHarness.close()

    fun nav(): NavController = AppHarness.nav(activity)

    fun current(): Fragment = AppHarness.current(activity)!!

    /** Taps a button of home and waits for the screen it opens. */
    fun openFromHome(buttonId: Int, destination: Int) {
        current().requireView().findViewById<View>(buttonId).performClick()
        waitUntil(5_000) { nav().currentDestination?.id == destination && current().isResumed }
        idle(100)
    }

    fun idle(ms: Long) = AppHarness.idle(ms)

    /** Alternates the paused main looper with real time (the filters read the wall clock). */
    fun waitUntil(timeoutMs: Long, step: Long = 33, condition: () -> Boolean) =
        AppHarness.waitFor(timeoutMs = timeoutMs, step = step, pause = step, condition = condition)

    /** Taps scan, then collects the countdown texts shown while [isCounting] holds. */
    fun countdown(scanButton: View, label: TextView, isCounting: () -> Boolean): List<String> {
        scanButton.performClick()
        val shown = mutableListOf<String>()
        while (isCounting()) {
            idle(100)
            val text = label.text.toString()
            if (label.visibility == View.VISIBLE && shown.lastOrNull() != text) shown.add(text)
        }
        return shown
    }

    /** Waits for the sweep to end (Save enabled) and returns how long it took, in ms. */
    fun sweepMillis(saveButton: View): Long {
        val start = System.currentTimeMillis()
        waitUntil(15_000) { saveButton.isEnabled }
        return System.currentTimeMillis() - start
    }

    /**
     * Pauses the activity without stopping it (as a permission prompt over it does) and resumes it: the
     * screen holds one camera view and a new recorder. Then starts a 3 s countdown and leaves by back
     * before it ends: home shows and no scan starts on the closed screen.
     */
    fun pauseThenLeaveDuringCountdown(camera: ViewGroup, recorder: () -> Any?, isScanning: () -> Boolean,
                                      adjust: View, timer: View, threeSeconds: View, scan: View) {
        val first = recorder()
        scenario.moveToState(Lifecycle.State.STARTED)
        idle(100)
        scenario.moveToState(Lifecycle.State.RESUMED)
        idle(600)
        assertEquals(1, camera.childCount)
        assertNotSame(first, recorder())

        tap(adjust)
        tap(timer)
        tap(threeSeconds)
        scan.performClick()
        idle(500)
        activity.onBackPressedDispatcher.onBackPressed()
        idle(4_000)
        assertEquals(R.id.homeV2Fragment, nav().currentDestination?.id)
        assertFalse("no scan starts on the closed screen", isScanning())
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
