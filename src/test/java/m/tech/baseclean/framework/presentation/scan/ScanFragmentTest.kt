/*
 * Drives the single-line scan screen from home through ScanHarness, which launches the app, grants
 * permissions and resets ScanFragment's companion state for each test. The tests take a timed
 * photo scan, record a video scan and change every setting, checking both the fragment's fields
 * and the values written to the shared preferences before reopening the screen to see them
 * restored. Waits mix real time with looper steps, since a sweep's length follows the line speed
 * on the wall clock. The last test checks that pausing brings in a new camera recorder and that
 * leaving during the countdown starts no scan.
 */
package m.tech.baseclean.framework.presentation.scan

import android.graphics.BitmapFactory
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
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
import org.robolectric.shadows.ShadowToast
import java.io.DataInputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ScanFragmentTest {
    /**
     * A fresh harness for each test, so each one starts at home with a new activity; tearDown
     * closes it.
     */
    private lateinit var h: ScanHarness

    @Before
    fun setUp() {
        h = ScanHarness()
    }

    @After
    fun tearDown() = h.close()

    private fun openScan(): ScanFragment {
        // openFromHome waits until the scan destination is current and resumed before the fragment
        // is cast.
        h.openFromHome(R.id.btnScan, R.id.scanFragment)
        return h.current() as ScanFragment
    }

    @Test
    fun photoScanWithTimerIsSavedAndOpensPreview() {
        val scan = openScan()
        val b = scan.binding
        // Opens the adjust panel, picks the 3 s timer, sets the line speed bar to its left end and
        // switches to horizontal scan.
        h.tap(b.btnAdjust)
        h.tap(b.detailAdjust.btnTimer)
        h.tap(b.detailAdjust.btnStartTime3)
        h.tap(b.detailAdjust.btnLineSpeed)
        h.touch(b.detailAdjust.sbSpeed, 0f)
        h.tap(b.btnHorizontal)

        // countdown records each visible label once when it changes, so the list shows the counter
        // ran 3, 2, 1 in order.
        assertEquals(listOf("3", "2", "1"), h.countdown(b.btnScan, b.tvCountDown) { scan.isCountDowning })

        // The sweep runs over the minimum line speed (5 s); the photo is taken at its end.
        assertTrue(h.sweepMillis(b.btnSave) >= 5_000)

        // outputFile is read after the sweep, once the photo has been written.
        val file = File(scan.outputFile)
        assertEquals(File(Constance.FOLDER_PATH), file.parentFile)
        assertTrue(Constance.FOLDER_PATH.endsWith("DCIM/TimeWarpScan"))
        val bytes = file.readBytes()
        // A JPEG file begins with the bytes FF D8, so the format is checked without decoding.
        assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        // The decoded photo is exactly as wide as the camera view.
        assertEquals(scan.cameraView!!.width, BitmapFactory.decodeFile(file.path).width)

        h.tap(b.btnSave)
        assertEquals(R.id.previewFragment, h.nav().currentDestination?.id)
        // The preview gets the MediaInfo in its arguments under the key mediaInfo.
        val info = h.nav().currentBackStackEntry!!.arguments!!.getSerializable("mediaInfo") as MediaInfo
        assertEquals(file.path, info.path)
        assertFalse(info.isVideo)
    }

    @Test
    fun settingsMapToPreferencesAndAreKeptForTheNextVisit() {
        // Registered before the scan screen opens, as addAvcEncoder requires, so the screen finds
        // an H.264 encoder of up to 1080 by 1920.
        h.addAvcEncoder()
        // Opened from home's settings tab; back leads to the first tab.
        h.tap(h.current().requireView().findViewById(R.id.groupSetting))
        var scan = openScan()
        var b = scan.binding
        val adjust = b.detailAdjust
        assertEquals(listOf("480p", "720p", "FullHD"), listOf(adjust.tvResolution1, adjust.tvResolution2, adjust.tvResolution3).map { it.text.toString() })
        // The default video size is FullHD in portrait, 1080 by 1920.
        assertEquals(listOf(1080, 1920), listOf(scan.videoWidth, scan.videoHeight))
        h.tap(b.btnAdjust)
        h.tap(adjust.btnResolution)
        h.tap(adjust.tvResolution1)
        // 480p maps to 480 by 854 and is stored as index 0 under currentResolution.
        assertEquals(listOf(480, 854), listOf(scan.videoWidth, scan.videoHeight))
        assertEquals(0, h.prefs.getInt("currentResolution", -1))

        h.tap(adjust.btnLineSpeed)
        val speed = adjust.sbSpeed
        // The left end, the middle and the right end give 5000, 32500 and 60000 ms, a linear 5 to
        // 60 s scale: 5000 + (60000 - 5000) / 2 = 32500.
        for ((x, ms) in listOf(0f to 5000, speed.width / 2f to 32500, speed.width.toFloat() to 60000)) {
            h.touch(speed, x)
            assertEquals(ms, h.prefs.getInt("lineSpeed", 0))
        }
        h.tap(b.btnBrightness)
        val light = b.detailBrightness.sbBrightness
        // Brightness runs from 0 to 100 across the bar, so full width stores 100 and half width
        // 50.
        for ((x, value) in listOf(light.width.toFloat() to 100, light.width / 2f to 50)) {
            h.touch(light, x)
            assertEquals(value, h.prefs.getInt("brightness", -1))
        }

        h.tap(b.btnAdjust)
        h.tap(adjust.btnTimer)
        // Tapping the selected timer again switches it off (3 then 3 gives 0) and tapping another
        // selects that one, so the run ends at 5 s.
        for ((button, seconds) in listOf(adjust.btnStartTime3 to 3, adjust.btnStartTime3 to 0, adjust.btnStartTime5 to 5,
            adjust.btnStartTime10 to 10, adjust.btnStartTime10 to 0, adjust.btnStartTime5 to 5)) {
            h.tap(button)
            assertEquals(seconds, scan.currentTimer)
        }
        h.tap(b.btnHorizontal)

        // Flash works on the back lens only: the front one (the default) answers with a toast.
        h.tap(b.btnFlash)
        assertEquals(scan.getString(R.string.flash_only_works_with_rear_camera), ShadowToast.getTextOfLatestToast())
        assertFalse(scan.isOnFlash)
        // The current recorder is kept so the flip can be detected, since the new recorder appears
        // only later.
        val frontCamera = scan.gpuCameraRecorder
        h.tap(b.btnFlipCamera)
        h.waitUntil(2_000) { scan.gpuCameraRecorder.let { it != null && it !== frontCamera } }
        h.tap(b.btnFlash)
        // After the flip, flash turns on and the recorder reports flash support; a toast count of
        // one shows no second warning was shown.
        assertTrue(scan.isOnFlash && scan.gpuCameraRecorder!!.isFlashSupport)
        assertEquals(1, ShadowToast.shownToastCount())

        // Back from scan goes to home's first tab even though the screen was reached from the
        // settings tab.
        h.activity.onBackPressedDispatcher.onBackPressed()
        h.waitUntil(2_000) { h.nav().currentDestination?.id == R.id.homeV2Fragment }
        val home = h.current() as HomeV2Fragment
        assertEquals(1, home.currentActiveFragment)
        assertEquals(0, home.binding.vpHome.currentItem)

        scan = openScan()
        b = scan.binding
        // The new fragment restores the stored timer, resolution and orientation.
        assertEquals(5, scan.currentTimer)
        assertEquals(listOf(480, 854), listOf(scan.videoWidth, scan.videoHeight))
        // currentOrientationScan is a companion field, which is why the harness resets it for each
        // test.
        assertEquals(ScanFragment.SCAN_HORIZONTAL, ScanFragment.currentOrientationScan)
        // The selected orientation button is the one with a background.
        assertTrue(b.btnHorizontal.background != null && b.btnVertical.background == null)
    }

    @Test
    fun videoModeRecordsWhileTheLineSweeps() {
        // The stored line speed (the minimum) is what the screen sets on the line.
        h.prefs.edit().putInt("lineSpeed", 5_000).commit()
        val scan = openScan()
        val b = scan.binding
        // btnType2 switches the output type to video.
        h.tap(b.btnType2)
        assertEquals(ScanFragment.TYPE_OUTPUT_VIDEO, ScanFragment.typeScan)

        b.btnScan.performClick()
        val start = System.currentTimeMillis()
        // Up to 12 s of real time is allowed for a sweep of at least 5 s.
        h.waitUntil(12_000) { b.btnSave.isEnabled }
        assertTrue(System.currentTimeMillis() - start >= 5_000)
        assertFalse(scan.timeWarpFilter.isScan)

        val file = File(scan.outputFile)
        assertEquals(File(Constance.FOLDER_PATH), file.parentFile)
        assertTrue(file.name.endsWith(".mp4"))
        // An MP4 file starts with a 4-byte box size followed by the box type ftyp.
        val data = DataInputStream(file.inputStream())
        data.readInt()
        assertEquals("ftyp", String(ByteArray(4).also { data.readFully(it) }))
        // The int 32 bytes into the file is taken as the count of recorded frames, which must be
        // above 10.
        data.skipBytes(24)
        assertTrue("frames recorded", data.readInt() > 10)
        data.close()

        h.tap(b.btnSave)
        val info = h.nav().currentBackStackEntry!!.arguments!!.getSerializable("mediaInfo") as MediaInfo
        // This time isVideo is true and the path matches the recorded file.
        assertTrue(info.isVideo && info.path == file.path)
    }

    @Test
    fun pausingReleasesTheCameraAndLeavingCancelsTheCountdown() {
        val scan = openScan()
        val b = scan.binding
        // The screen's views and lambdas are passed so that the same pause-and-leave checks serve
        // both scan screens.
        h.pauseThenLeaveDuringCountdown(b.groupCamera, { scan.gpuCameraRecorder }, { scan.timeWarpFilter.isScan },
            b.btnAdjust, b.detailAdjust.btnTimer, b.detailAdjust.btnStartTime3, b.btnScan)
    }
}
