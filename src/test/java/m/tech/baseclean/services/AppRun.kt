/*
 * Wraps one launched app for a test. Construction calls AppHarness's serve, grantAll,
 * processLifecycle and launchHome in that order, keeps the scenario and activity pair that
 * launchHome returns, and idles 600 ms so home can settle. close hands teardown back to
 * AppHarness, so each test holds a run inside use. The helpers read the fragment tree, shared
 * preferences, started intents and Robolectric's shown-dialog list, and most assertions in the
 * services tests go through them.
 */
package m.tech.baseclean.services

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.setting.SettingFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.Closeable

/** The app started as a returning user (AppHarness) with the permissions granted, at home. */
class AppRun : Closeable {
    val app: Application = AppHarness.app
    /**
     * The run block fixes the setup order; launchHome's pair is split into the two properties
     * below.
     */
    private val launched = AppHarness.run { serve(); grantAll(); processLifecycle(); launchHome() }
    val scenario: ActivityScenario<MainActivity> = launched.first
    val activity: MainActivity = launched.second

    init {
        idle(600)
    }

    fun destination() = AppHarness.destination(activity)

    /**
     * Home is a child of the nav host in fragmentContainerMain; first throws if no HomeV2Fragment
     * is attached there yet.
     */
    fun home() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain)!!
        .childFragmentManager.fragments.first { it is HomeV2Fragment } as HomeV2Fragment

    /** Home's third tab, from the bottom bar. */
    fun settings(): SettingFragment {
        home().binding.groupSetting.performClick()
        // Polls, for up to the default 5 seconds, until the settings page's view is shown, so
        // callers get a fragment whose binding is on screen.
        waitFor { home().settingFragment.view?.isShown == true }
        return home().settingFragment
    }

    fun prefs() = app.getSharedPreferences("time_warp_prefs", Context.MODE_PRIVATE)

    fun idle(ms: Long = 100) = AppHarness.idle(ms)

    fun waitFor(timeoutMs: Long = 5000, condition: () -> Boolean) =
        AppHarness.waitFor(timeoutMs = timeoutMs, condition = condition)

    /**
     * Each call removes one intent from the shadow application's queue of started activities, so a
     * second call gives the next one or null.
     */
    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs()

    fun lastDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** The rate dialogs shown so far (the dialog library's, with its stars). */
    fun rateDialogs() = dialogs().count { it.window?.decorView?.findViewWithTag<View>("star_1") != null }

    /**
     * An extension declared inside AppRun, so it is only callable where a run is the receiver, as
     * in with(run) blocks; findViewWithTag searches the whole decor view tree.
     */
    fun <T : View> Dialog.tagged(tag: String): T = window!!.decorView.findViewWithTag(tag)

    override fun close() = AppHarness.close()
}
