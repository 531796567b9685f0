/*
 * Shows a priority-sorted list of trending items with a loading spinner and a no-internet state.
 * init logs a show event, then calls getTrending, loadBanner, initOnClick and initRvTrending. The
 * trendingData observer stops and hides the spinner, then either shows the offline group or
 * submits the sorted list to the adapter. Tapping an item logs its id and navigates from the home
 * destination to the detail screen. The spinner animation is restarted in onResume only while it
 * is still visible, and cleared in onStop.
 */
package m.tech.baseclean.framework.presentation.trending

import android.util.Log
import android.view.View
import com.test.dialognew.rotateImage
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.R
import m.tech.baseclean.databinding.FragmentTrendingBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.home.HomeV2FragmentDirections
import m.tech.baseclean.framework.presentation.tips.adapter.TrendingAdapter
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.show

@AndroidEntryPoint
class TrendingFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentTrendingBinding>(FragmentTrendingBinding::inflate) {

    companion object {
        const val TAG = "AppDebug123"
    }


    interface Callback {
        fun onBackToHome()
    }

    var callback: Callback? = null

    /**
     * Lazy on the fragment instance, so the same adapter is kept across view recreations.
     */
    val trendingAdapter: TrendingAdapter by lazy {
        TrendingAdapter(
            clickItem = {
                logParams("Trending_Content_Param") {
                    param("Content_ID", it.id.toString())
                }
                logEvent("Trending_Content_Tap")
                safeNav(
                    R.id.homeV2Fragment,
                    HomeV2FragmentDirections.actionHomeV2FragmentToTrendingDetailFragment(it.id)
                )

            },
            onLoadFailImage = {
                logParams("Trending_ThumbnailFail_Param") {
                    // The item may be null, in which case the logged id is the text "null".
                    param("Thumnail_ID", it?.id.toString())
                }
            }
        ) {


        }
    }

    override fun init(view: View) {
        logEvent("Trending_Show")
        getTrending()
        loadBanner()
        initOnClick()
        initRvTrending()
    }

    override fun subscribeObserver(view: View) {

        commonViewModel.trendingData.observe(
            viewLifecycleOwner
        ) {
            binding.pgLoadTrending.clearAnimation()
            binding.pgLoadTrending.gone()
            Log.i("DSADASDASDASDASDASASD", "subscribeObserver: $it")


            Log.e(
                TAG,
                "subscribeObserver2: " + it.sortedBy {
                    it.priority
                })
            // An empty list while connected takes the else branch, so the offline group is hidden
            // and an empty list is submitted.
            if (it.isEmpty() && !isNetworkConnected()) {
                binding.grNoInterNet.show()
                logParams("Trending_Network_Param") {
                    param("Network_Check", "Fail")
                }

            } else {

                logParams("Trending_Network_Param") {
                    param("Network_Check", "Success")
                }
                binding.grNoInterNet.gone()
                // sortedBy is stable, so equal priorities keep their incoming order; for example,
                // priorities [3,1,3] become [1,3,3].
                trendingAdapter.submitList(it.toMutableList().sortedBy {
                    it.priority
                })
                setCountUi(it.size)
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // The spinner is still visible only if data has not arrived yet.
        if (binding.pgLoadTrending.visibility == View.VISIBLE) {
            binding.pgLoadTrending.rotateImage()
        }
        // Matches the value returned by screenName.
        Tracking.nameNow = "open_screen_12"
    }


    private fun setCountUi(sizeList: Int) {
    }


    override fun screenName(): String {
        return "open_screen_12"
    }

    override fun onStop() {
        super.onStop()
        // This pairs with the restart in onResume.
        binding.pgLoadTrending.clearAnimation()

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy: ")
    }




}
