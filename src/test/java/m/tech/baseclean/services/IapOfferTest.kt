/*
 * Tests the in-app purchase offer dialog opened from the settings banner, the top-level
 * isShowDialogIAP flag that allows only one offer open at a time, and the two IAP feedback dialogs
 * that chain into each other. Each test starts an AppRun and goes to the settings tab. Tests
 * measure dialogs by counting before and after an action, because Robolectric's list keeps every
 * dialog ever shown. The flag is process-wide state, so the tests set it explicitly before they
 * rely on it.
 */
package m.tech.baseclean.services

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.ralretia.ads.AdsController
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.isShowDialogIAP
import m.tech.baseclean.util.showDialogFeedBackIap1
import m.tech.baseclean.util.showDialogIap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IapOfferTest {
    /** J15: the settings banner opens the offer once; Buy leaves the app unpaid; it opens again. */
    @Test
    fun bannerOpensOfferBuyStaysUnpaid() = AppRun().use { run ->
        isShowDialogIAP = false
        val setting = run.settings()
        assertEquals(View.VISIBLE, setting.binding.groupBanner.visibility)
        // Baseline for the counts below, so the test does not depend on dialogs shown during
        // startup.
        val before = run.dialogs().size

        setting.binding.btnBuy.performClick()
        run.idle(600)
        val offer = run.lastDialog()
        assertTrue(offer.isShowing)
        // The splash stored the store's prices of the two products (the stand-in's catalogue).
        assertEquals("2$", offer.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("5$", offer.findViewById<TextView>(R.id.tvPriceOld).text.toString())

        // A second tap while the offer is open must add no dialog, which the before + 1 count
        // checks.
        setting.binding.btnBuy.performClick()
        run.idle(600)
        assertEquals(before + 1, run.dialogs().size)

        // Buy closes the offer without making the app premium: the pref, Constance and the ads
        // controller all read false, and the banner stays.
        offer.findViewById<View>(R.id.tvBuyNow).performClick()
        run.idle(600)
        assertFalse(offer.isShowing)
        assertFalse(setting.prefUtil.isIap)
        assertFalse(Constance.isPremium)
        assertFalse(AdsController.getInstance().isPremium)
        assertEquals(View.VISIBLE, setting.binding.groupBanner.visibility)

        // The flag was cleared by buy, so the banner opens a fresh offer, the second new dialog.
        setting.binding.btnBuy.performClick()
        run.idle(600)
        assertEquals(before + 2, run.dialogs().size)
        assertTrue(run.lastDialog().isShowing)
    }

    /** The open flag: it blocks a second offer, and close, buy and pause each clear it. */
    @Test
    fun openFlagRules() = AppRun().use { run ->
        val setting = run.settings()
        // Records which callbacks fire, and in what order; open passes show, close and buy in that
        // parameter order.
        val calls = mutableListOf<String>()
        fun open() = setting.requireContext().showDialogIap(
            setting.requireActivity(), setting.lifecycle,
            { calls += "show" }, { calls += "close" }, { calls += "buy" })

        // With the flag already set, open must neither show a dialog nor call any callback.
        isShowDialogIAP = true
        val before = run.dialogs().size
        open()
        assertEquals(before, run.dialogs().size)
        assertEquals(emptyList<String>(), calls)

        isShowDialogIAP = false
        open()
        // Close runs the close callback and clears the flag; show had already fired when the
        // dialog opened.
        run.lastDialog().findViewById<View>(R.id.ivClose).performClick()
        assertFalse(isShowDialogIAP)
        assertFalse(run.lastDialog().isShowing)

        open()
        run.lastDialog().findViewById<View>(R.id.tvBuyNow).performClick()
        assertFalse(isShowDialogIAP)
        assertFalse(setting.prefUtil.isIap)
        assertEquals(listOf("show", "close", "show", "buy"), calls)

        open()
        val offer = run.lastDialog()
        // Moving the activity back to STARTED pauses the fragment whose lifecycle the dialog was
        // given, which closes the offer and clears the flag.
        run.scenario.moveToState(Lifecycle.State.STARTED)
        assertFalse(offer.isShowing)
        assertFalse(isShowDialogIAP)
        // Three offers in all: the blocked first call added none.
        assertEquals(before + 3, run.dialogs().size)
    }

    /** The IAP feedback dialogs: option 2 leads on to the second, whose "Other" text comes back. */
    @Test
    fun feedbackIapDialogsChain() = AppRun().use { run ->
        val setting = run.settings()
        // Filled by the callback with the second dialog's answer.
        var answer = ""
        setting.requireContext().showDialogFeedBackIap1(setting.lifecycle) { answer = it }
        val first = run.lastDialog()
        // Submitting with no option chosen leaves the first dialog open.
        first.findViewById<View>(R.id.btnSubmit).performClick()
        assertTrue(first.isShowing)
        first.findViewById<RadioButton>(R.id.rbFeedback2).isChecked = true
        run.idle(400)
        // Option 2 closes the first dialog and opens a second, different one.
        first.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(first.isShowing)
        val second = run.lastDialog()
        assertTrue(second !== first && second.isShowing)
        second.findViewById<RadioButton>(R.id.rbOther).isChecked = true
        // The surrounding spaces are entered on purpose; the answer comes back trimmed.
        second.findViewById<EditText>(R.id.edFeedback).setText(" Too expensive ")
        second.findViewById<View>(R.id.btnSubmit).performClick()
        assertFalse(second.isShowing)
        assertEquals("Too expensive", answer)
    }
}
