/*
 * Covers the home trending list fed by the served data file: what it lists and in what order, a
 * changed file picked up by a new fetch, and the offline path. Offline, the no-internet group
 * shows; retry fetches; and the list is kept when a later fetch fails. Connectivity is switched
 * through Robolectric's shadow ConnectivityManager. The server is stopped and restarted on the
 * same port, so the address the app fetches from does not change.
 */
package m.tech.baseclean.trending

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.trending.TrendingFragment
import m.tech.baseclean.framework.presentation.trending.getTrending
import m.tech.baseclean.framework.presentation.trending_detail.TrendingDetailFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrendingListTest {
    @After
    fun stop() {
        AppHarness.close()
    }

    /**
     * Only rows currently laid out as children of the list, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Names in the adapter's current order, which is the order shown.
     */
    private fun shown(trending: TrendingFragment) = trending.trendingAdapter.currentList.map { it.name }

    @Test
    fun homeListsServedTrendingItemsAndTapOpensDetail() {
        AppHarness.serve()
        val (_, activity) = AppHarness.launchHome()
        val home = AppHarness.current(activity) as HomeV2Fragment
        val trending = home.trendingFragment
        assertEquals(0, home.binding.vpHome.currentItem)
        AppHarness.waitFor { trending.trendingAdapter.currentList.size == 3 }
        // Only category 159, by priority; each thumbnail loads from the server.
        assertEquals(listOf("Wave scan", "Split face", "Long neck"), shown(trending))
        val list = trending.binding.rcTrending
        // Waits until all three rows are laid out with their play buttons visible.
        AppHarness.waitFor {
            rows(list).size == 3 && rows(list).all { it.findViewById<View>(R.id.btnPlay).visibility == View.VISIBLE }
        }
        assertEquals(View.GONE, trending.binding.grNoInterNet.visibility)

        // The second row is the item with id 2, so the detail receives the tapped item's id.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppHarness.waitFor { AppHarness.current(activity) is TrendingDetailFragment }
        assertEquals(2, (AppHarness.current(activity) as TrendingDetailFragment).idTrending)
    }

    @Test
    fun syncShowsInsertUpdateAndRemove() {
        val data = AppHarness.dataFile()
        AppHarness.serve(data)
        val (_, activity) = AppHarness.launchHome()
        val trending = (AppHarness.current(activity) as HomeV2Fragment).trendingFragment
        AppHarness.waitFor { trending.trendingAdapter.currentList.size == 3 }

        // The server drops "Long neck", renames and re-ranks "Split face" and adds "Fresh".
        val items = JsonParser.parseString(data.readText()).asJsonArray
        // Removing shifts later elements down, so items[2] below is the element that followed the
        // removed one.
        items.remove(2)
        items[1].asJsonObject.apply { addProperty("name", "Split face 2"); addProperty("priority", 0) }
        // Category 159 lets the new element pass the category filter, so it is listed.
        items[2].asJsonObject.apply { addProperty("name", "Fresh"); addProperty("category", 159) }
        data.writeText(items.toString())
        // Fetches again directly from the changed file instead of relaunching.
        trending.getTrending()
        AppHarness.waitFor { shown(trending) != listOf("Wave scan", "Split face", "Long neck") }
        // The renamed item, now at priority 0, comes first.
        assertEquals(listOf("Split face 2", "Wave scan", "Fresh"), shown(trending))
        val list = trending.binding.rcTrending
        AppHarness.waitFor { rows(list).size == 3 }
        // Each row shows its item's priority as text.
        assertEquals("0", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPriority).text)
    }

    @Test
    fun offlineShowsNoInternetThenRetryFetchesAndCacheOutlivesTheServer() {
        val data = AppHarness.dataFile()
        // The first server runs only to obtain a port; it is stopped so the launch below finds no
        // server.
        val first = AppHarness.serve(data)
        val port = first.port()
        first.stop()
        val connectivity = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(ConnectivityManager::class.java)
        // Saved so it can be restored later; null makes the app see no active network.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val (_, activity) = AppHarness.launchHome()
        val trending = (AppHarness.current(activity) as HomeV2Fragment).trendingFragment
        AppHarness.waitFor { trending.binding.grNoInterNet.visibility == View.VISIBLE }
        // Nothing was fetched, so the list is empty behind the no-internet group.
        assertEquals(0, trending.trendingAdapter.currentList.size)

        // Back online with the server up on the same address: retry lists the items.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        val second = AppHarness.serve(data, port)
        // Tapping the no-internet group is the retry.
        trending.binding.grNoInterNet.performClick()
        AppHarness.waitFor { trending.trendingAdapter.currentList.size == 3 }
        assertEquals(View.GONE, trending.binding.grNoInterNet.visibility)

        // Server gone again: the fetch fails and the cached list stays.
        second.stop()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Offline with the server stopped, the fetch ends with the progress bar gone; the earlier
        // list stays and the no-internet group stays hidden.
        trending.getTrending()
        AppHarness.waitFor { trending.binding.pgLoadTrending.visibility == View.GONE }
        assertEquals(listOf("Wave scan", "Split face", "Long neck"), shown(trending))
        assertEquals(View.GONE, trending.binding.grNoInterNet.visibility)
    }
}
