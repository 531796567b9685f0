/*
 * Opens trending items from home into the detail screen, whose vertically paged banner gives each
 * item a page with its own video player. One test follows the playback path: the item plays, and
 * try it opens the single or split scan screen by the item's line count. The other follows a
 * missing video, which shows the load-failure group until try again plays the video. openDetail
 * taps a home row and waits for the detail fragment. page pulls a page's view holder out of the
 * pager. playAndTryIt waits until that page is current and playing, checks its views and taps try
 * it.
 */
package m.tech.baseclean.trending

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.Player
import m.tech.baseclean.AppHarness
import m.tech.baseclean.R
import m.tech.baseclean.framework.MainActivity
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.trending_detail.TrendingDetailFragment
import m.tech.baseclean.framework.presentation.trending_detail.adapter.TrendingVideoAdapter
import m.tech.baseclean.util.Constance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrendingDetailTest {
    @After
    fun stop() {
        AppHarness.close()
    }

    /** Taps the row of the home list at position and returns the detail screen it opens. */
    private fun openDetail(activity: MainActivity, position: Int): TrendingDetailFragment {
        val trending = (AppHarness.current(activity) as HomeV2Fragment).trendingFragment
        val list = trending.binding.rcTrending
        // Waits for the row to be laid out, since the list may still be binding the served items.
        AppHarness.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppHarness.waitFor { AppHarness.current(activity) is TrendingDetailFragment }
        return AppHarness.current(activity) as TrendingDetailFragment
    }

    /**
     * ViewPager2 holds its pages in an inner RecyclerView at child 0; the holder is null while
     * that position is not bound.
     */
    private fun page(detail: TrendingDetailFragment, position: Int) =
        (detail.binding.bannerVideo.viewPager2.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(position) as TrendingVideoAdapter.ImageHolder?

    /** Waits until the page shown is the item tapped and its video plays, then taps "try it". */
    private fun playAndTryIt(detail: TrendingDetailFragment, position: Int, description: String) {
        val pager = detail.binding.bannerVideo.viewPager2
        // Requires both the current index and playback, so another bound page playing cannot end
        // the wait.
        AppHarness.waitFor { pager.currentItem == position && page(detail, position)?.player?.isPlaying == true }
        val item = page(detail, position)!!.itemView
        assertEquals(Player.STATE_READY, page(detail, position)!!.player!!.playbackState)
        assertEquals(description, item.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.btnTryIt).visibility)
        assertEquals(View.GONE, item.findViewById<View>(R.id.grLoadFail).visibility)
        item.findViewById<View>(R.id.btnTryIt).performClick()
    }

    @Test
    fun detailPlaysTheTappedItemAndTryItOpensTheScanForItsLineCount() {
        // Permissions are granted before launch so try it can reach the scan screens.
        AppHarness.grantAll()
        AppHarness.serve()
        val (_, activity) = AppHarness.launchHome()
        val nav = AppHarness.nav(activity)

        // One-line item: the first-run tutorial holds playback until it is tapped away.
        val detail = openDetail(activity, 0)
        assertEquals(ViewPager2.ORIENTATION_VERTICAL, detail.binding.bannerVideo.viewPager2.orientation)
        assertEquals(View.VISIBLE, detail.binding.tutorialFirst.visibility)
        detail.binding.tutorialFirst.performClick()
        playAndTryIt(detail, 0, "Move your hand along with the line")
        AppHarness.waitFor { nav.currentDestination?.id == R.id.scanFragment }
        // The shared flag is set on the way from a trending item's try it to the scan screen.
        assertTrue(Constance.fromTrending)

        // Two-line item, opened from home again: the split scan.
        nav.popBackStack(R.id.homeV2Fragment, false)
        // The wait makes sure home is current again before its list is tapped.
        AppHarness.waitFor { AppHarness.current(activity) is HomeV2Fragment }
        val split = openDetail(activity, 1)
        // The banner counts the three served items.
        assertEquals(3, split.binding.bannerVideo.realCount)
        playAndTryIt(split, 1, "Two lines meet in the middle")
        AppHarness.waitFor { nav.currentDestination?.id == R.id.scanSplitFragment }
    }

    @Test
    fun missingVideoReportsThePlayerErrorAndBackReturnsHome() {
        // The data file is edited before serving, so item 0's video path names a file absent from
        // the media folder.
        val data = AppHarness.dataFile()
        data.writeText(data.readText().replace("/media/trend_1.mp4", "/media/missing.mp4"))
        AppHarness.serve(data)
        val (_, activity) = AppHarness.launchHome()
        val detail = openDetail(activity, 0)
        // Waits for the player to report its error instead of sleeping for a fixed time.
        AppHarness.waitFor { page(detail, 0)?.player?.playerError != null }
        val item = page(detail, 0)!!.itemView
        assertEquals(View.VISIBLE, item.findViewById<View>(R.id.grLoadFail).visibility)
        assertEquals(View.GONE, item.findViewById<View>(R.id.btnTryIt).visibility)
        // On failure the title and try it are hidden, so only the failure group with try again can
        // be used.
        assertEquals(View.GONE, item.findViewById<View>(R.id.tvTitle).visibility)

        // Once the video can be had, try again plays it with its title and description back.
        File(data.parentFile, "media/trend_1.mp4").copyTo(File(data.parentFile, "media/missing.mp4"))
        // Try again starts playback again for the same path, which now finds the copied file.
        item.findViewById<View>(R.id.btnTryAgain).performClick()
        AppHarness.waitFor { page(detail, 0)?.player?.playbackState == Player.STATE_READY }
        for (id in listOf(R.id.tvTitle, R.id.tvDescription, R.id.btnTryIt)) {
            assertEquals(View.VISIBLE, page(detail, 0)!!.itemView.findViewById<View>(id).visibility)
        }
        assertEquals(View.GONE, page(detail, 0)!!.itemView.findViewById<View>(R.id.grLoadFail).visibility)

        // Back from the detail returns to home.
        detail.binding.btnBack.performClick()
        AppHarness.waitFor { AppHarness.current(activity) is HomeV2Fragment }
    }
}
