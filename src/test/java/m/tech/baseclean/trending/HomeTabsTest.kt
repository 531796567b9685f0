package m.tech.baseclean.trending

import android.graphics.Color
import androidx.navigation.fragment.NavHostFragment
import contentserver.ContentServer
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.home.HomeFragment
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.tips.TipsFragment
import mediastore.MediaStoreProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private var server: ContentServer? = null

    @After
    fun stop() {
        TrendingApp.close()
        server?.stop()
    }

    @Test
    fun bottomBarSwitchesAndLightsTabsBackReturnsToTrendingAndScanButtonsNeedPermissions() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        server = TrendingApp.serve(TrendingApp.dataFile())
        val (_, activity) = TrendingApp.launchHome()
        val nav = TrendingApp.nav(activity)
        val b = (TrendingApp.current(activity) as HomeV2Fragment).binding
        val lit = { listOf(b.tvHome, b.tvMyWork, b.tvSetting).map { it.currentTextColor == Color.parseColor("#27CA8E") } }
        assertEquals(listOf(true, false, false), lit())

        // Without camera and media permissions the scan buttons stay on home.
        b.btnScan.performClick()
        b.groupSplit.performClick()
        TrendingApp.waitFor(1000) { true }
        assertEquals(R.id.homeV2Fragment, nav.currentDestination?.id)

        TrendingApp.grantAll()
        b.groupMyWork.performClick()
        TrendingApp.waitFor { b.vpHome.currentItem == 1 }
        assertEquals(listOf(false, true, false), lit())
        activity.onBackPressedDispatcher.onBackPressed()
        TrendingApp.waitFor { b.vpHome.currentItem == 0 }
        assertEquals(listOf(true, false, false), lit())

        b.groupSetting.performClick()
        TrendingApp.waitFor { b.vpHome.currentItem == 2 }
        assertEquals(listOf(false, false, true), lit())
        activity.onBackPressedDispatcher.onBackPressed()
        TrendingApp.waitFor { b.vpHome.currentItem == 0 }
        assertEquals(listOf(true, false, false), lit())

        b.btnScan.performClick()
        TrendingApp.waitFor { nav.currentDestination?.id == R.id.scanFragment }
        nav.popBackStack(R.id.homeV2Fragment, false)
        TrendingApp.waitFor { TrendingApp.current(activity) is HomeV2Fragment }
        (TrendingApp.current(activity) as HomeV2Fragment).binding.groupSplit.performClick()
        TrendingApp.waitFor { nav.currentDestination?.id == R.id.scanSplitFragment }
    }

    @Test
    fun fragmentFactoryCreatesTheEarlierHomePagesAndTheyShow() {
        server = TrendingApp.serve(TrendingApp.dataFile())
        val (_, activity) = TrendingApp.launchHome()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment
        val factory = host.childFragmentManager.fragmentFactory
        val home = factory.instantiate(activity.classLoader, HomeFragment::class.java.name) as HomeFragment
        val tips = factory.instantiate(activity.classLoader, TipsFragment::class.java.name) as TipsFragment
        for (page in listOf(home, tips)) {
            host.childFragmentManager.beginTransaction().add(host.id, page).commitNow()
            TrendingApp.waitFor { page.isResumed }
        }
        assertTrue(home.view!!.isAttachedToWindow)
        // The tips page lists the served trending items too.
        TrendingApp.waitFor { tips.trendingAdapter.currentList.size == 3 }
    }
}
