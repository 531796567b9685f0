/*
 * Checks the settings tab's actions end to end. Share builds a chooser wrapping a SEND intent with
 * the app name and the app's store page. Policy opens a VIEW intent, and rate shows the dialog
 * with stars. Back returns to the first home tab. Each intent is read with nextIntent, which
 * consumes it, so taps and reads must alternate in this order.
 */
package m.tech.baseclean.services

import android.content.Intent
import m.tech.baseclean.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /** J14: share the app, the policy in the browser, rate opens its dialog, back goes to tab 1. */
    @Test
    fun settingsTabSharesOpensPolicyAndGoesBack() = AppRun().use { run ->
        val setting = run.settings()
        // currentActiveFragment counts tabs from 1, while the pager's currentItem counts from 0,
        // as the back checks below show.
        assertEquals(3, run.home().currentActiveFragment)

        setting.binding.btnShare.performClick()
        val chooser = run.nextIntent()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(run.app.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(
            "https://play.google.com/store/apps/details?id=${run.app.packageName}",
            share.getStringExtra(Intent.EXTRA_TEXT)
        )

        setting.binding.btnPolicy.performClick()
        val policy = run.nextIntent()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://policy.example/privacy", policy.dataString)

        val shown = run.dialogs().size
        setting.binding.btnRate.performClick()
        run.idle()
        // The star_5 tag tells the rate dialog apart from any other dialog.
        with(run) { assertTrue(lastDialog().isShowing && lastDialog().tagged<android.view.View>("star_5") != null) }
        assertEquals(shown + 1, run.dialogs().size)
        run.lastDialog().dismiss()

        setting.binding.btnBack.performClick()
        run.idle(300)
        // Tab 1 in the bottom bar's count is page 0 of the pager.
        assertEquals(1, run.home().currentActiveFragment)
        assertEquals(0, run.home().binding.vpHome.currentItem)
        assertEquals(R.id.homeV2Fragment, run.destination())
    }
}
