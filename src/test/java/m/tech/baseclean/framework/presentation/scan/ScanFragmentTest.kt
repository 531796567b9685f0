package m.tech.baseclean.framework.presentation.scan

import android.graphics.BitmapFactory
import android.view.View
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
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
class ScanFragmentTest {
    private lateinit var h: ScanHarness

    @Before
    fun setUp() {
        h = ScanHarness()
    }

    @After
    fun tearDown() = h.close()

    private fun openScan(): ScanFragment {
        h.openFromHome(R.id.btnScan, R.id.scanFragment)
        return h.current() as ScanFragment
    }

    @Test
    fun photoScanWithTimerIsSavedAndOpensPreview() {
        val scan = openScan()
        val b = scan.binding
        h.tap(b.btnAdjust)
        h.tap(b.detailAdjust.btnTimer)
        h.tap(b.detailAdjust.btnStartTime3)
        h.tap(b.detailAdjust.btnLineSpeed)
        h.touch(b.detailAdjust.sbSpeed, 0f)
        h.tap(b.btnHorizontal)

        b.btnScan.performClick()
        val shown = mutableListOf<String>()
        while (scan.isCountDowning) {
            h.idle(100)
            val text = b.tvCountDown.text.toString()
            if (b.tvCountDown.visibility == View.VISIBLE && shown.lastOrNull() != text) shown.add(text)
        }
        assertEquals(listOf("3", "2", "1"), shown)

        // The sweep runs over the minimum line speed (5 s); the photo is taken at its end.
        val start = System.currentTimeMillis()
        h.waitUntil(15_000) { b.btnSave.isEnabled }
        assertTrue(System.currentTimeMillis() - start >= 5_000)

        val file = File(scan.outputFile)
        assertEquals(File(Constance.FOLDER_PATH), file.parentFile)
        assertTrue(Constance.FOLDER_PATH.endsWith("DCIM/TimeWarpScan"))
        val bytes = file.readBytes()
        assertTrue(bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte())
        assertEquals(scan.cameraView!!.width, BitmapFactory.decodeFile(file.path).width)

        h.tap(b.btnSave)
        assertEquals(R.id.previewFragment, h.nav().currentDestination?.id)
        val info = h.nav().currentBackStackEntry!!.arguments!!.getSerializable("mediaInfo") as MediaInfo
        assertEquals(file.path, info.path)
        assertFalse(info.isVideo)
    }
}
