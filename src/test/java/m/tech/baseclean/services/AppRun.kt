package m.tech.baseclean.services

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.room.ExperimentalRoomApi
import androidx.room.MultiInstanceInvalidationService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import m.tech.baseclean.R
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.setting.SettingFragment
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.Closeable
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as a returning user does: the content server on 127.0.0.1 as the API base URL,
 * the policy already agreed (isF0 = false), permissions granted, the launcher activity, then
 * splash -> home.
 */
@OptIn(ExperimentalRoomApi::class)
class AppRun : Closeable {
    val app: Application = ApplicationProvider.getApplicationContext()
    private val server = ContentServer(File("stubs/contentserver/trending.json"), 0).start()
    val scenario: ActivityScenario<MainActivity>
    lateinit var activity: MainActivity

    init {
        System.setProperty("timewarp.api.base_url", server.url())
        app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("isF0", false).commit()
        // Room's invalidation service, bound the way the system would bind it.
        val room = ComponentName(app, MultiInstanceInvalidationService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            room, Robolectric.setupService(MultiInstanceInvalidationService::class.java).onBind(Intent())
        )
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The process lifecycle provider as the manifest declares it (Robolectric starts none).
        app.packageManager.resolveContentProvider("m.tech.baseclean.lifecycle-process", 0)?.let {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        scenario = ActivityScenario.launch(MainActivity::class.java)
        scenario.onActivity { activity = it }
        waitFor(15000) { destination() == R.id.homeV2Fragment }
        idle(600)
    }

    private fun host() =
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment

    fun destination() = host().navController.currentDestination?.id

    fun home() = host().childFragmentManager.fragments.first { it is HomeV2Fragment } as HomeV2Fragment

    /** Home's third tab, from the bottom bar. */
    fun settings(): SettingFragment {
        home().binding.groupSetting.performClick()
        waitFor { home().settingFragment.view?.isShown == true }
        return home().settingFragment
    }

    fun prefs() = app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)

    fun idle(ms: Long = 100) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(timeoutMs)
        while (!condition()) {
            if (System.nanoTime() > end) fail("timed out")
            idle(50)
            Thread.sleep(20)
        }
    }

    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs()

    fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The rate dialogs shown so far (the dialog library's, with its stars). */
    fun rateDialogs() = dialogs().count { it.window?.decorView?.findViewWithTag<View>("star_1") != null }

    fun <T : View> Dialog.tagged(tag: String): T = window!!.decorView.findViewWithTag(tag)

    override fun close() {
        scenario.close()
        server.stop()
    }
}
