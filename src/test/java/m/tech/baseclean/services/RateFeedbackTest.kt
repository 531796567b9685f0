/*
 * Tests the settings feedback dialog, the rate prompt that can appear on the scan screen, and the
 * low-star path where the rate dialog becomes a feedback form. Dialog views are found by tags.
 * Sent mail is read back as the next started intent, so each mail check consumes that intent. The
 * prompt depends on three switches: the stored isShowRate preference in time_warp_prefs,
 * Constance.allowShowRate and Constance.isShowRate. ratePromptFlags shows the prompt appears only
 * when all three are true.
 */
package m.tech.baseclean.services

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateFeedbackTest {
    /**
     * Passes back through STARTED to RESUMED so the current screen runs its resume code again; the
     * idle lets any dialog it raises appear.
     */
    private fun AppRun.resume() {
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        idle(300)
    }

    private fun AppRun.openScan() {
        home().binding.btnScan.performClick()
        // Waits for navigation to land on the scan screen, then idles so its dialogs can show.
        waitFor { destination() == R.id.scanFragment }
        idle(300)
    }

    /**
     * Consumes the next started intent and fails on null. It checks for a SENDTO mailto intent
     * with a single recipient, a fixed subject and the given body.
     */
    private fun AppRun.assertFeedbackMail(text: String) {
        val mail = nextIntent()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(arrayOf("support@feedback.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("Time Warp Scan 3.0.0 Setting Feedback ", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * J16: settings feedback (a choice and text) mails the feedback address; after a save the rate
     * prompt shows once on the next scan screen, and five stars + rate stores that it is done.
     */
    @Test
    fun feedbackMailsAndRatePromptShowsOnceAfterSave() = AppRun().use { run ->
        with(run) {
            settings().binding.btnFeedback.performClick()
            idle()
            val feedback = lastDialog()
            // Both a reason and typed text are given here; the mailed body holds only the typed
            // text.
            feedback.tagged<View>("Hard to use").performClick()
            feedback.tagged<EditText>("feedback_text").setText("The line is too slow")
            feedback.tagged<View>("send").performClick()
            assertFalse(feedback.isShowing)
            assertFeedbackMail("The line is too slow")

            settings().binding.btnBack.performClick()
            idle(300)
            Constance.allowShowRate = true
            Constance.isShowRate = true // as save-and-share sets it
            // Baseline of rate dialogs so far, so the check below counts only the one the scan
            // screen adds.
            val shown = rateDialogs()
            openScan()
            assertEquals(shown + 1, rateDialogs())
            val rate = lastDialog()
            rate.tagged<View>("star_5").performClick()
            rate.tagged<View>("rate").performClick()
            assertFalse(rate.isShowing)
            // The read uses a default of true, so false proves the value was written and not
            // merely absent.
            assertFalse(prefs().getBoolean("isShowRate", true))
            assertEquals(Intent.ACTION_VIEW, nextIntent()!!.action)

            // The in-process flag is set again, but the stored false keeps the prompt from
            // returning on resume.
            Constance.isShowRate = true
            resume()
            assertEquals(shown + 1, rateDialogs())
        }
    }

    /** The prompt's once-only flags: the stored "done", the per-process allow flag, the save flag. */
    @Test
    fun ratePromptFlags() = AppRun().use { run ->
        with(run) {
            // commit rather than apply, so the write has finished before the scan screen reads it.
            prefs().edit().putBoolean("isShowRate", false).commit()
            Constance.allowShowRate = true
            Constance.isShowRate = true
            val shown = rateDialogs()
            openScan()
            assertEquals(shown, rateDialogs())

            prefs().edit().putBoolean("isShowRate", true).commit()
            Constance.allowShowRate = false
            resume()
            assertEquals(shown, rateDialogs())

            Constance.allowShowRate = true
            Constance.isShowRate = false
            resume()
            assertEquals(shown, rateDialogs())

            Constance.isShowRate = true
            resume()
            assertEquals(shown + 1, rateDialogs())
            // Closing without rating keeps the stored pref true but clears both in-process flags.
            lastDialog().tagged<View>("close").performClick()
            // The read uses a default of false, so true proves the stored value was kept.
            assertTrue(prefs().getBoolean("isShowRate", false))
            assertFalse(Constance.isShowRate || Constance.allowShowRate)

            // Within this run the cleared allow flag blocks a reprompt even with isShowRate set
            // again.
            Constance.isShowRate = true
            resume()
            assertEquals(shown + 1, rateDialogs())
        }
    }

    /** Fewer than five stars turn the rate dialog into feedback; a bare choice mails its number. */
    @Test
    fun lowRatingFeedbackSubjectAndAddress() = AppRun().use { run ->
        with(run) {
            settings().binding.btnRate.performClick()
            idle()
            val rate = lastDialog()
            // Rate with no star chosen keeps the dialog open.
            rate.tagged<View>("rate").performClick()
            assertTrue(rate.isShowing)
            rate.tagged<View>("star_3").performClick()
            // Three stars turn the dialog into feedback in place: it stays showing and no intent
            // is started.
            rate.tagged<View>("rate").performClick()
            assertTrue(rate.isShowing)
            assertNull(nextIntent())
            rate.tagged<View>("Results look bad").performClick()
            // Only a reason is picked and no text is typed, and the mailed body is the string 3.
            rate.tagged<View>("send").performClick()
            assertFeedbackMail("3")

            settings().binding.btnFeedback.performClick()
            idle()
            // Closing the settings feedback dialog sends nothing; null proves it, since the
            // earlier mail was already consumed.
            lastDialog().tagged<View>("close").performClick()
            assertNull(nextIntent())
        }
    }
}
