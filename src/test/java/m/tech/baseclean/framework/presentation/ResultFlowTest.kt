package m.tech.baseclean.framework.presentation

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.room.MultiInstanceInvalidationService
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.MediaInfo
import m.tech.baseclean.databinding.FragmentHomeV2Binding
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.scan.ScanFragmentDirections
import m.tech.baseclean.framework.presentation.scan_split.ScanSplitFragmentDirections
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.FileUtils
import mediastore.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Runs the app as it starts (launcher activity, content server, media store) to home, then opens
 * the preview screens with the arguments the scan screens pass for a result written as they write it.
 */
abstract class ResultFlowTest {
    lateinit var activity: MainActivity
    private lateinit var server: ContentServer
    lateinit var scenario: ActivityScenario<MainActivity>

    val nav: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController
    val fragment: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain)!!
            .childFragmentManager.primaryNavigationFragment!!
    val destination get() = nav.currentDestination?.id
    private val storage = File("target/test-storage").absoluteFile

    @Before
    fun startApp() {
        // One shared volume, as on a device: external storage holds the public folders (DCIM), and
        // it stays at one path for the whole run, like the FileProvider roots cached on first use.
        storage.deleteRecursively()
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath())
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath())
        server = ContentServer(File("stubs/contentserver/trending.json"), 0).start()
        System.setProperty("timewarp.api.base_url", server.url())
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Room's invalidation service, which a device runs from Room's own manifest.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MultiInstanceInvalidationService::class.java),
            Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        // Granted as a user who reached a scan result has granted them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE).edit().putBoolean("isF0", false).commit()
        Constance.showInterIdChung = 0
        Constance.fromTrending = false
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        waitUntil { destination == R.id.homeV2Fragment }
    }

    @After
    fun stopApp() {
        if (::scenario.isInitialized) scenario.close()
        server.stop()
    }

    fun idle(ms: Long = 300) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            idle(50)
            Thread.sleep(10)
        }
    }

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
