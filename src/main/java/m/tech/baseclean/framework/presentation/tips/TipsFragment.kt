/*
 * Shows a tips screen with a banner of fixed tip drawables and a list of trending items loaded by
 * the shared view model. init logs a show event, asks commonViewModel for trending data, then runs
 * the banner, click and list setup steps. subscribeObserver pushes each emitted list into
 * trendingAdapter and refreshes both counters. Tapping a trending item logs its id and goes
 * through safeNav to that item's detail screen.
 */
package m.tech.baseclean.framework.presentation.tips

import android.os.Bundle
import android.util.Log
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.R
import m.tech.baseclean.databinding.FragmentTipsBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.home.HomeV2FragmentDirections
import m.tech.baseclean.framework.presentation.tips.adapter.BannerImageAdapter
import m.tech.baseclean.framework.presentation.tips.adapter.TrendingAdapter
import m.tech.baseclean.util.PrefUtil

@AndroidEntryPoint
class TipsFragment(
    val prefUtil: PrefUtil
) : BaseFragment<FragmentTipsBinding>(FragmentTipsBinding::inflate) {

    /**
     * Feeds the banner and also sets the tips count, so adding a drawable here changes both.
     */
    private var imageSlide = arrayListOf(
        R.drawable.tip1,
        R.drawable.tip2,
        R.drawable.tip3,
        R.drawable.tip5,
        R.drawable.tip6,
        R.drawable.tip7,
        R.drawable.tip8,
        R.drawable.tip9,
        R.drawable.tip10,
        R.drawable.tip11,
        R.drawable.tip12,
    )
    val adapterSlide = BannerImageAdapter(imageSlide) {
    }

    /**
     * Built lazily on first access; only the first callback acts, while the other two do nothing.
     */
    val trendingAdapter: TrendingAdapter by lazy {
        TrendingAdapter(
            {
                logParams("Tips_Trending_Explore_Param") { param("IDtrend_Name", "${it.id}") }
                safeNav(
                    R.id.homeV2Fragment,
                    HomeV2FragmentDirections.actionHomeV2FragmentToTrendingDetailFragment(it.id)
                )
            },
            {

            },
            {

            }
        )
    }

    override fun screenName(): String {
        return "Tip"
    }

    companion object {

        const val TAG = "AppDebug123"
    }

    interface Callback {
        fun onBackToHome()
    }

    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init(view: View) {
        logEvent("Tips_show")
        commonViewModel.getTrending()
        loadBanner()
        initOnClick()
        initBanner()
        initRvTrending()
    }

    override fun subscribeObserver(view: View) {
        // Each emission submits a mutable copy and updates the counts; for example, 4 items gives
        // "11 tips" and "4 trends" in the current locale's strings.
        commonViewModel.trendingData.observe(viewLifecycleOwner) { trendingList ->
            trendingAdapter.submitList(trendingList.toMutableList())
            setCountUi(trendingList.size)
        }
    }

    private fun setCountUi(countTrending: Int) {
        binding.run {
            tvCountTips.text = "${imageSlide.size} ${getString(R.string.tips)}"
            tvCountTrending.text = "$countTrending ${getString(R.string.trends)}"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")

    }

}
