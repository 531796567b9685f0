/*
 * Covers the split scan screen, whose two lines each have their own speed bar, using the same
 * ScanHarness flow as the single scan tests. One test takes a timed photo at minimum speeds and
 * full brightness and follows Save to the split preview. Another changes the timer, the resolution
 * and both speeds, backs out to home and checks that a new visit restores them. The last draws
 * each speed bar to check its fill colour, then runs the shared pause-and-leave checks. The split
 * screen keeps its own preference keys, apart from those of the single screen.
 */
package m.tech.baseclean.framework.presentation.scan_split

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.scan.ScanHarness
import m.tech.baseclean.util.Constance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ScanSplitFragmentTest {
    private lateinit var h: ScanHarness

    @Before
    fun setUp() {
        h = ScanHarness()
    }

    @After
    fun tearDown() = h.close()

    @Test
    fun splitPhotoScanWithTimerIsSavedAndOpensSplitPreview() {
        // The split screen opens from home's groupSplit rather than from btnScan.
        h.openFromHome(R.id.groupSplit, R.id.scanSplitFragment)
        val scan = h.current() as ScanSplitFragment
        val b = scan.binding
        val adjust = b.detailAdjust
        h.tap(b.btnAdjust)
        h.tap(adjust.btnTimer)
        h.tap(adjust.btnStartTime3)
        // The split timer is stored as the name of the chosen button rather than as a number of
        // seconds.
        assertEquals("btnStartTime3", h.prefs.getString("currentTimerSplit", null))
        h.tap(adjust.btnLineSpeed)
        // Both line speeds (5..60 s bars) at their minimum.
        h.touch(adjust.sbSpeedRed, 0f)
        h.touch(adjust.sbSeedGreen, 0f)
        // Each bar stores its own value, and the left end gives 5000 ms.
        assertEquals(listOf(5000, 5000), listOf(h.prefs.getInt("lineSpeedRed", 0), h.prefs.getInt("lineSpeedGreen", 0)))
        h.tap(b.btnBrightness)
        h.touch(b.detailBrightness.sbBrightness, b.detailBrightness.sbBrightness.width.toFloat())
        // Split brightness has its own key, and the right end stores 100.
        assertEquals(100, h.prefs.getInt("brightnessSplit", -1))
        h.tap(b.btnHorizontal)

        assertEquals(listOf("3", "2", "1"), h.countdown(b.btnScan, b.tvCountDown) { scan.isCountDowning })

        // With both lines at 5 s, the sweep takes at least 5 s of real time.
        assertTrue(h.sweepMillis(b.btnSave) >= 5_000)

        val file = File(scan.outputFile)
        assertEquals(File(Constance.FOLDER_PATH), file.parentFile)
        val photo = BitmapFactory.decodeFile(file.path)
        // The decoded photo is as wide as the camera view, as on the single screen.
        assertEquals(scan.cameraView!!.width, photo.width)
        // The camera stand-in's frame at full split brightness is white.
        assertTrue(Color.red(photo.getPixel(0, 0)) > 250)

        h.tap(b.btnSave)
        // Save on the split screen leads to the split preview, not the plain one.
        assertEquals(R.id.previewSplitFragment, h.nav().currentDestination?.id)
        val info = h.nav().currentBackStackEntry!!.arguments!!.getSerializable("mediaInfo") as MediaInfo
        assertEquals(file.path, info.path)
        assertFalse(info.isVideo)
    }

    @Test
    fun settingsAreKeptForTheNextVisitAndBackReturnsToHomeFirstTab() {
        h.addAvcEncoder()
        h.tap(h.current().requireView().findViewById(R.id.groupSetting))
        h.openFromHome(R.id.groupSplit, R.id.scanSplitFragment)
        var scan = h.current() as ScanSplitFragment
        var adjust = scan.binding.detailAdjust
        h.tap(scan.binding.btnAdjust)
        h.tap(adjust.btnTimer)
        // Picks the 10 s timer and 720p, which maps to 720 by 1280.
        h.tap(adjust.btnStartTime10)
        h.tap(adjust.btnResolution)
        h.tap(adjust.tvResolution2)
        assertEquals(listOf(720, 1280), listOf(scan.videoWidth, scan.videoHeight))
        h.tap(adjust.btnLineSpeed)
        // Red goes to its right end and green to its left end, so the two stored values differ:
        // 60000 and 5000 ms.
        h.touch(adjust.sbSpeedRed, adjust.sbSpeedRed.width.toFloat())
        h.touch(adjust.sbSeedGreen, 0f)
        assertEquals(listOf(60000, 5000), listOf(h.prefs.getInt("lineSpeedRed", 0), h.prefs.getInt("lineSpeedGreen", 0)))

        h.activity.onBackPressedDispatcher.onBackPressed()
        h.waitUntil(2_000) { h.nav().currentDestination?.id == R.id.homeV2Fragment }
        val home = h.current() as HomeV2Fragment
        // Back returns to home with the same tab state as after the single scan screen.
        assertEquals(1, home.currentActiveFragment)
        assertEquals(0, home.binding.vpHome.currentItem)

        h.openFromHome(R.id.groupSplit, R.id.scanSplitFragment)
        scan = h.current() as ScanSplitFragment
        adjust = scan.binding.detailAdjust
        assertEquals(10, scan.currentTimer)
        assertEquals(listOf(720, 1280), listOf(scan.videoWidth, scan.videoHeight))
        // The bars show progress in seconds, so 60000 ms is restored as 60 and 5000 ms as 5.
        assertEquals(listOf(60, 5), listOf(adjust.sbSpeedRed.getProgress(), adjust.sbSeedGreen.getProgress()))
    }

    @Test
    fun lineSpeedBarsFillInTheirColourPausingReleasesTheCameraAndLeavingCancelsTheCountdown() {
        h.openFromHome(R.id.groupSplit, R.id.scanSplitFragment)
        val scan = h.current() as ScanSplitFragment
        val b = scan.binding
        h.tap(b.btnAdjust)
        h.tap(b.detailAdjust.btnLineSpeed)
        // The filled part of each bar is drawn in its line's colour, apart from the track.
        for ((bar, colour) in listOf(b.detailAdjust.sbSpeedRed to R.color.red, b.detailAdjust.sbSeedGreen to R.color.green)) {
            // Progress 30 lies inside the 5 to 60 range, so the bar draws both a filled part and a
            // track part.
            bar.setProgress(30)
            val bitmap = Bitmap.createBitmap(bar.width, bar.height, Bitmap.Config.ARGB_8888)
            bar.draw(Canvas(bitmap))
            // All the pixels are copied out so that any one of them can match the colour.
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // An exact match is needed with the colour resource as resolved against the screen's
            // context.
            assertTrue(pixels.contains(scan.requireContext().getColor(colour)))
        }

        // Runs the shared pause-and-leave checks with the split screen's views.
        h.pauseThenLeaveDuringCountdown(b.groupCamera, { scan.gpuCameraRecorder }, { scan.timeWarpFilter.isScan },
            b.btnAdjust, b.detailAdjust.btnTimer, b.detailAdjust.btnStartTime3, b.btnScan)
    }
}
