package m.tech.baseclean.services

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.ralretia.ads.AdsController
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.isShowDialogIAP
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
        val before = run.dialogs().size

        setting.binding.btnBuy.performClick()
        run.idle(600)
        val offer = run.lastDialog()
        assertTrue(offer.isShowing)
        // The billing stand-in reports the products with no store details, so the splash stored
        // the text the code makes of a missing price.
        assertEquals("null", offer.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals(Constance.PRICE_OLD, offer.findViewById<TextView>(R.id.tvPriceOld).text.toString())

        setting.binding.btnBuy.performClick()
        run.idle(600)
        assertEquals(before + 1, run.dialogs().size)

        offer.findViewById<View>(R.id.tvBuyNow).performClick()
        run.idle(600)
        assertFalse(offer.isShowing)
        assertFalse(setting.prefUtil.isIap)
        assertFalse(Constance.isPremium)
        assertFalse(AdsController.getInstance().isPremium)
        assertEquals(View.VISIBLE, setting.binding.groupBanner.visibility)

        setting.binding.btnBuy.performClick()
        run.idle(600)
        assertEquals(before + 2, run.dialogs().size)
        assertTrue(run.lastDialog().isShowing)
    }

    /** The open flag: it blocks a second offer, and close, buy and pause each clear it. */
    @Test
    fun openFlagRules() = AppRun().use { run ->
        val setting = run.settings()
        val calls = mutableListOf<String>()
        fun open() = setting.requireContext().showDialogIap(
            setting.requireActivity(), setting.lifecycle,
            { calls += "show" }, { calls += "close" }, { calls += "buy" })

        isShowDialogIAP = true
        val before = run.dialogs().size
        open()
        assertEquals(before, run.dialogs().size)
        assertEquals(emptyList<String>(), calls)

        isShowDialogIAP = false
        open()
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
        run.scenario.moveToState(Lifecycle.State.STARTED)
        assertFalse(offer.isShowing)
        assertFalse(isShowDialogIAP)
        assertEquals(before + 3, run.dialogs().size)
    }
}
