/*
 * Checks how the app starts: the policy screen on a first launch, the splash and then home's first
 * tab after agreeing, and a direct splash-to-home start once agreement is stored. It also checks
 * that timewarpscan deep links route after the splash. start builds an activity controller without
 * driving its lifecycle, so each test chooses how far to run it. agree runs one activity through
 * the policy screen and destroys it, and tests that need the agreed state call it before building
 * a fresh activity. All waits go through AppHarness.pass.
 */
package m.tech.baseclean

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.viewpager2.widget.ViewPager2
import m.tech.baseclean.framework.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application = AppHarness.app

    @Before
    fun setUp() {
        AppHarness.serve()
        AppHarness.device()
    }

    @After
    fun tearDown() = AppHarness.close()

    private fun idle(ms: Long) = AppHarness.pass(ms, 50, 10)

    private fun MainActivity.destination() = AppHarness.destination(this)

    private fun MainActivity.homeTab() = findViewById<ViewPager2>(R.id.vpHome).currentItem

    /**
     * A null route gives a launcher-style ACTION_MAIN intent; otherwise an ACTION_VIEW intent
     * carries a timewarpscan URI with the route as its host part. setClass makes both target
     * MainActivity.
     */
    private fun start(route: String? = null) = Robolectric.buildActivity(
        MainActivity::class.java,
        (if (route == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, Uri.parse("timewarpscan://$route")))
            .setClass(app, MainActivity::class.java)
    )

    /**
     * Taps tvDone on the policy screen, confirms home was reached, then tears the activity down so
     * the next start runs as a separate launch.
     */
    private fun agree() = start().setup().also { idle(200) }.apply {
        get().findViewById<View>(R.id.tvDone).performClick()
        idle(300)
        assertEquals(R.id.homeV2Fragment, get().destination())
    }.pause().stop().destroy()

    @Test
    fun freshInstallAgreeRunsSplashToHomeFirstTab() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            idle(100)
            scenario.onActivity { assertEquals(R.id.policyFoFragment, it.destination()) }
            // Offline the splash holds its 3 s, so its bar is seen running.
            shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
            scenario.onActivity { it.findViewById<View>(R.id.tvDone).performClick() }
            idle(1500)
            scenario.onActivity {
                assertEquals(R.id.splashFragment, it.destination())
                // The bar's progress field is read by reflection. The 10..20 range leaves slack
                // for timing after the 1.5 s wait.
                val progress = ReflectionHelpers.getField<Int>(it.findViewById(R.id.sbSplash), "progress")
                assertTrue("bar at $progress", progress in 10..20)
            }
            // The second wait brings the total past the splash's hold, so home must be current.
            idle(1700)
            scenario.onActivity {
                assertEquals(R.id.homeV2Fragment, it.destination())
                assertEquals(0, it.homeTab())
            }
        }
    }

    @Test
    fun firstScreenFollowsPolicyFlag() {
        // Not agreed: the policy screen again; its link opens the browser, back leaves the app.
        start().setup().also { idle(200) }.get().run {
            assertEquals(R.id.policyFoFragment, destination())
            val text = findViewById<TextView>(R.id.tvClick).text as Spanned
            // The policy text must hold exactly one clickable span, otherwise single throws;
            // clicking it must start an ACTION_VIEW activity.
            text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(findViewById(R.id.tvClick))
            assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
            @Suppress("DEPRECATION") onBackPressed()
            assertTrue(isFinishing)
        }
        agree()
        // Agreed: the second start goes straight to the splash, then home (online: the ad
        // stand-in fails to load and the splash goes on at once).
        val second = start().create()
        assertEquals(R.id.splashFragment, second.get().destination())
        second.start().resume().visible()
        idle(300)
        assertEquals(R.id.homeV2Fragment, second.get().destination())
        assertEquals(0, second.get().homeTab())
    }

    @Test
    fun deepLinksRouteAfterSplash() {
        agree()
        start("setting").setup().also { idle(300) }.get().run {
            // The setting route lands on settingFragment with home underneath, so back returns to
            // home.
            assertEquals(R.id.settingFragment, destination())
            @Suppress("DEPRECATION") onBackPressed()
            idle(100)
            assertEquals(R.id.homeV2Fragment, destination())
            finish()
        }
        start("tips").setup().also { idle(300) }.get().run {
            // The tips route leaves the app on home's first tab.
            assertEquals(R.id.homeV2Fragment, destination())
            assertEquals(0, homeTab())
        }
    }
}
