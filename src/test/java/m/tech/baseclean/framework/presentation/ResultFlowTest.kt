package m.tech.baseclean.framework.presentation

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.test.core.app.ActivityScenario
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentHomeV2Binding
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.scan.ScanFragmentDirections
import m.tech.baseclean.framework.presentation.scan_split.ScanSplitFragmentDirections
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Runs the app as it starts (launcher activity, content server, media store) to home, then opens
 * the preview screens with the arguments the scan screens pass for a result written as they write it.
 */
abstract class ResultFlowTest {
    lateinit var activity: MainActivity
    lateinit var scenario: ActivityScenario<MainActivity>

    val nav: NavController
        get() = AppHarness.nav(activity)
    val fragment: Fragment
        get() = AppHarness.current(activity)!!
    val destination get() = AppHarness.destination(activity)

    @Before
    fun startApp() {
        AppHarness.storage()
        AppHarness.serve()
        // Granted as a user who reached a scan result has granted them.
        AppHarness.grantAll()
        Constance.showInterIdChung = 0
        Constance.fromTrending = false
        AppHarness.launchHome().let { scenario = it.first; activity = it.second }
    }

    @After
    fun stopApp() = AppHarness.close()

    fun idle(ms: Long = 300) = AppHarness.idle(ms)

    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) =
        AppHarness.waitFor(timeoutMs = timeoutMs, condition = condition)

    private fun scanFolder() =
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), Constance.FOLDER_NAME)
            .apply { mkdirs() }

    /** A photo result as the scan screen leaves it: a hidden JPEG written by FileUtils.saveImage. */
    fun scanPhoto(): String {
        var saved = ""
        val bitmap = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        FileUtils.saveImage(bitmap, File(scanFolder(), ".Image_${System.nanoTime()}.jpg").path, { saved = it }, {})
        return saved
    }

    /** A video result as the camera stand-in leaves it: a tiny placeholder no player can decode. */
    fun scanVideo(): String =
        File(scanFolder(), ".video_${System.nanoTime()}.mp4").apply { writeBytes("....ftypisom".toByteArray()) }.path

    fun openPreview(split: Boolean, info: MediaInfo) {
        if (split) {
            nav.navigate(R.id.previewSplitFragment,
                ScanSplitFragmentDirections.actionScanSplitFragmentToPreviewSplitFragment(info).arguments)
        } else {
            nav.navigate(R.id.previewFragment, ScanFragmentDirections.actionScanFragmentToPreviewFragment(info).arguments)
        }
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <B> binding(): B = (fragment as BaseFragment<*>).binding as B

    fun homeTab(): Int = binding<FragmentHomeV2Binding>().vpHome.currentItem

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    /** The confirm-exit dialog the last back opened; its btnSave is the exit choice. */
    fun confirmDialog(): Dialog = ShadowDialog.getLatestDialog().also {
        assertTrue(it.isShowing)
        assertTrue(it.findViewById<android.view.View>(R.id.tvConfirmExit) != null)
    }

    fun inMediaStore(path: String, mime: String): Boolean =
        activity.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"),
            "_data=? AND mime_type=?", arrayOf(path, mime), null)!!.use { it.count == 1 }
}
