package m.tech.baseclean.services

import android.widget.FrameLayout
import com.ralretia.ads.AdsController
import com.ralretia.ads.utils.StateLoadAd
import m.tech.baseclean.util.Constance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * J17: the app-open and interstitial preloads on the splash, the banner on home, the
     * interstitial before "my work" (its loading dialog shows, then closes) and a native ad all go
     * through the ad stand-in, and each flow goes on.
     */
    @Test
    fun adCallsGoThroughAndFlowsGoOn() = AppRun().use { run ->
        val ads = AdsController.getInstance()
        // The splash asked for its app-open ad and, with none, went on to home.
        assertEquals(StateLoadAd.FAILED, ads.getStatusPreload("ADMOB_Splash_OpenAds"))
        assertEquals(StateLoadAd.FAILED, ads.getStatusPreload("ADMOB_Tips_Banner_Adaptive2"))

        val home = run.home()
        Constance.timeLastShowAd = 0L
        home.binding.groupMyWork.performClick()
        val loading = home.dialogAds!!
        assertTrue(loading.isShowing)
        run.idle(300)
        assertFalse(loading.isShowing)
        assertEquals(2, home.currentActiveFragment)
        assertEquals(1, home.binding.vpHome.currentItem)

        var nativeFailed = false
        home.showPreloadAdsNative("ADMOB_Native_Test", FrameLayout(run.activity), FrameLayout(run.activity)) {
            nativeFailed = true
        }
        home.showAdsNative("ADMOB_Native_Share", FrameLayout(run.activity), FrameLayout(run.activity))
        run.idle()
        assertTrue(nativeFailed)
        assertEquals(StateLoadAd.FAILED, ads.getStatusPreload("ADMOB_Native_Share"))
    }

    /** showAdInter's throttle: inside the window it goes on at once without asking for an ad. */
    @Test
    fun interstitialThrottleWindow() = AppRun().use { run ->
        val home = run.home()
        val calls = mutableListOf<String>()
        fun show() = home.showAdInter("ADMOB_ChungID_Interstitial", 7000L,
            { calls += "show" }, { calls += "close" }, { calls += "fail" }, { calls += "off" })

        home.dialogAds = null
        Constance.timeLastShowAd = System.currentTimeMillis() - Constance.timeLimitedAD + 2000
        show()
        assertEquals(listOf("show"), calls)
        assertNull(home.dialogAds)
        run.idle(300)
        assertEquals(listOf("show"), calls)

        Constance.timeLastShowAd = System.currentTimeMillis() - Constance.timeLimitedAD - 1
        show()
        assertNotNull(home.dialogAds)
        assertTrue(home.dialogAds!!.isShowing)
        run.idle(300)
        assertEquals(listOf("show", "fail"), calls)
        assertFalse(home.dialogAds!!.isShowing)

        // A failed load opens no window: the next call asks again.
        val first = home.dialogAds
        show()
        run.idle(300)
        assertTrue(home.dialogAds !== first)
        assertEquals(listOf("show", "fail", "fail"), calls)
    }
}
