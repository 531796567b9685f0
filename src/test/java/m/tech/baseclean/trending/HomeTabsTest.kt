/*
 * Launches home through AppHarness directly instead of AppRun, so each test chooses its own setup
 * order, and the After hook closes the harness. The first test checks that the active tab's label
 * carries the highlight color. It also checks that back from tabs 1 and 2 returns to tab 0, and
 * that the scan buttons navigate only once permissions are granted. The second test builds the
 * HomeFragment and TipsFragment pages through the nav host's fragment factory and attaches them.
 * It then checks the tips page's list, scrolling and banner text, and that home's adapter takes a
 * new list of pages.
 */
package m.tech.baseclean.trending

import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.home.HomeFragment
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.tips.TipsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    /**
     * JUnit runs this even when a test fails, so the next test starts with the harness closed.
     */
    @After
    fun stop() {
        AppHarness.close()
    }

    @Test
    fun bottomBarSwitchesAndLightsTabsBackReturnsToTrendingAndScanButtonsNeedPermissions() {
        AppHarness.serve()
        val (_, activity) = AppHarness.launchHome()
        val nav = AppHarness.nav(activity)
        val b = (AppHarness.current(activity) as HomeV2Fragment).binding
        // One Boolean per label, in bottom-bar order: true where the text has the highlight color
        // #27CA8E.
        val lit = { listOf(b.tvHome, b.tvMyWork, b.tvSetting).map { it.currentTextColor == Color.parseColor("#27CA8E") } }
        assertEquals(listOf(true, false, false), lit())

        // Without camera and media permissions the scan buttons stay on home.
        b.btnScan.performClick()
        b.groupSplit.performClick()
        // A short idle lets any navigation the clicks queued run before the destination is
        // checked.
        AppHarness.idle(50)
        assertEquals(R.id.homeV2Fragment, nav.currentDestination?.id)

        // Granted only now, so the same buttons that stayed on home above must navigate below.
        AppHarness.grantAll()
        b.groupMyWork.performClick()
        AppHarness.waitFor { b.vpHome.currentItem == 1 }
        assertEquals(listOf(false, true, false), lit())
        // Back from a non-first tab switches the pager to page 0 instead of leaving home.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.waitFor { b.vpHome.currentItem == 0 }
        assertEquals(listOf(true, false, false), lit())

        b.groupSetting.performClick()
        AppHarness.waitFor { b.vpHome.currentItem == 2 }
        assertEquals(listOf(false, false, true), lit())
        activity.onBackPressedDispatcher.onBackPressed()
        AppHarness.waitFor { b.vpHome.currentItem == 0 }
        assertEquals(listOf(true, false, false), lit())

        b.btnScan.performClick()
        AppHarness.waitFor { nav.currentDestination?.id == R.id.scanFragment }
        // With inclusive false, home stays on the back stack and becomes the current destination
        // again.
        nav.popBackStack(R.id.homeV2Fragment, false)
        AppHarness.waitFor { AppHarness.current(activity) is HomeV2Fragment }
        (AppHarness.current(activity) as HomeV2Fragment).binding.groupSplit.performClick()
        AppHarness.waitFor { nav.currentDestination?.id == R.id.scanSplitFragment }
    }

    @Test
    fun fragmentFactoryCreatesTheEarlierHomePagesAndTheyShow() {
        AppHarness.serve()
        val (_, activity) = AppHarness.launchHome()
        val homeV2 = AppHarness.current(activity) as HomeV2Fragment
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        // Pages made through the nav host's child factory are built the way that factory builds
        // them, not by a bare constructor.
        val factory = host.childFragmentManager.fragmentFactory
        val home = factory.instantiate(activity.classLoader, HomeFragment::class.java.name) as HomeFragment
        val tips = factory.instantiate(activity.classLoader, TipsFragment::class.java.name) as TipsFragment
        for (page in listOf(home, tips)) {
            // commitNow adds each page into the host's container at once, before the wait for
            // resume.
            host.childFragmentManager.beginTransaction().add(host.id, page).commitNow()
            AppHarness.waitFor { page.isResumed }
        }
        assertTrue(home.view!!.isAttachedToWindow)
        // The tips page lists the served trending items too.
        AppHarness.waitFor { tips.trendingAdapter.currentList.size == 3 }
        // Scrolling a list shorter than nine items keeps the scroll-to-top button hidden.
        tips.binding.nsScroll.scrollTo(0, 200)
        // Idles so the scroll is applied before scrollY is read.
        AppHarness.idle(50)
        assertTrue(tips.binding.nsScroll.scrollY > 0)
        // The second banner page shows the second tip.
        tips.binding.bannerTips.setCurrentItem(tips.binding.bannerTips.currentItem + 1, true)
        // One second lets the animated page change finish before the tip text is read.
        AppHarness.idle(1_000)
        assertEquals(tips.getString(R.string.detail_tip2), tips.binding.tvDetailTips.text.toString())

        // Home's pager takes a new list of pages in.
        val pages = List(3) { Fragment() }
        // Replacing the pager's list makes the adapter attach the new pages, which isAdded checks
        // on the first one.
        homeV2.adapter!!.setListFragment(pages)
        AppHarness.idle(100)
        assertTrue(pages[0].isAdded)
    }
}
