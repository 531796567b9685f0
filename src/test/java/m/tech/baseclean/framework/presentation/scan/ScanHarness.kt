package m.tech.baseclean.framework.presentation.scan

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import m.tech.baseclean.AppHarness
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.util.Constance
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

/** Runs the app as a returning user (policy agreed) up to home, with the scan permissions granted. */
class ScanHarness {
    val prefs = AppHarness.app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)
    val activity: MainActivity

    init {
        AppHarness.serve()
        AppHarness.grantAll()
        // Companion and Constance state outlives a test in the sandbox: start from the app's defaults.
        ScanFragment.typeScan = ScanFragment.TYPE_OUTPUT_IMAGE
        ScanFragment.currentOrientationScan = ScanFragment.SCAN_VERTICAL
        Constance.fromTrending = false
        activity = AppHarness.launchHome().second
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

    /** A tap, then the looper past the views' debounce. */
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
