/*
 * Drives the app under Robolectric and reads back the lines written under the Tracking log tag.
 * The test waits just over a second on home, then opens settings and taps rate, and expects three
 * things logged: a screen view, an engagement-time parameter and the current-screen parameter.
 * Dropping the activity to CREATED must then produce the background event.
 */
package m.tech.baseclean.services

import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * Matches a whole message exactly, so the varying engagement-time line is checked below by
     * prefix instead.
     */
    private fun logged(text: String) = ShadowLog.getLogsForTag("Tracking").any { it.msg == text }

    /**
     * J18: a screen's time (BaseFragment on pause), a dialog's event with parameters (Tracking) and
     * the app-in-background event (AppLifecycleListener) are handed to Firebase Analytics.
     */
    @Test
    fun screenTimesEventsAndBackgroundAreLogged() = AppRun().use { run ->
        Thread.sleep(1100)
        run.idle(1100)
        run.settings().binding.btnRate.performClick()
        run.idle()
        assertTrue(logged("logView: open_screen_12"))
        assertTrue(ShadowLog.getLogsForTag("Tracking").any { it.msg.startsWith("param: [engagement_time = ") })
        assertTrue(logged("param: [current_screen = open_screen_14]"))
        run.lastDialog().dismiss()

        // Checked absent first, so the later match can only come from the move to CREATED and not
        // from startup.
        assertTrue(!logged("logEvent: in_background"))
        run.scenario.moveToState(Lifecycle.State.CREATED)
        run.idle(1000)
        assertTrue(logged("logEvent: in_background"))
    }
}
