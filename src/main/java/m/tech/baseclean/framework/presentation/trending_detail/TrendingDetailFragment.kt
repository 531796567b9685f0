/*
 * Shows a swipeable pager of trending videos, starts it on the item whose id arrived in the
 * navigation arguments, and lets the user move from a video to a scan screen. init logs the
 * screen, loads a banner, sets up listeners and the pager, and only then asks the shared view
 * model for trending data. The observer refills the list the adapter was built with, sorted by
 * priority, and moves the pager to the requested item. The adapter's callbacks mostly log
 * analytics events; its "try it" callback checks permissions, picks a one-line or two-line scan,
 * and navigates either at once or through an interstitial ad.
 */
package m.tech.baseclean.framework.presentation.trending_detail

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.upstream.DataSource
import kotlinx.coroutines.Job
import m.tech.baseclean.MyApplication
import m.tech.baseclean.R
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.databinding.FragmentTrendingDetailBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.trending_detail.adapter.TrendingVideoAdapter
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PermissionUtils
import m.tech.baseclean.util.PrefUtil

class TrendingDetailFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentTrendingDetailBinding>(FragmentTrendingDetailBinding::inflate) {
    private val args: TrendingDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation argument is read only on first access, not when the fragment is
     * constructed.
     */
    val idTrending by lazy {
        args.idTrending
    }

    var currentTrending: TrendingModel? = null
    /**
     * Filled by checkLoadVideo with each trending id mapped to whether its video loaded; true
     * means success, and a later report for the same id overwrites the earlier one.
     */
    var hashMapError = hashMapOf<Int, Boolean>()

    val TAG = "TAG"

    var handle = Handler(Looper.getMainLooper())

    var listTrendingModel: MutableList<TrendingModel> = mutableListOf()

    var handlerTutorial = Handler(Looper.getMainLooper())
    var jobHideBtnPlay: Job? = null
    var jobUpdateTime: Job? = null
    var allowUpdateSeekBar: Boolean = true

    var currentScrollY: Int = 0

    var checkShowTutorial: Int = 0

    val exoPlayerCacheSize: Long = MyApplication.exoPlayerCacheSize
    var cacheDataSourceFactory: DataSource.Factory? = null

    val trendingAdapter by lazy {
        // Built lazily on first use and given the same listTrendingModel object, which is why the
        // observer mutates that list rather than replacing it.
        TrendingVideoAdapter(prefUtil,
            lifecycle,
            listTrendingModel,
            onClickTryAgain = {
                logEvent("ContentFail_Try_Tap")
            },
            onClickTryIt = { trending ->
                activity?.let {
                    PermissionUtils.checkPermissionAll(
                        it,
                        {
                            // Runs only from the first callback passed to checkPermissionAll; the
                            // item is remembered before any navigation or ad starts.
                            currentTrending = trending
                            // Anything other than "1" (and an unparsable value falls back to 1) means two lines
                            val numberTryLine = try {
                                if (trending.numberLine.toInt() == 1) {
                                    1
                                } else {
                                    2
                                }
                            } catch (e: Exception) {
                                1
                            }
                            Log.e(TAG, "aaaaa $numberTryLine: ${trending.numberLine}")
                            // Premium users navigate straight away; everyone else goes through
                            // showAdInter, where only the first and third callbacks navigate, both
                            // with the same line count.
                            if (Constance.isPremium) {
                                navFragment(numberTryLine)
                            } else {
                                showAdInter("ADMOB_Viewtrend_Trynow_Interstitial",
                                    7000L,
                                    {
                                        navFragment(numberTryLine)
                                    },
                                    {

                                    },
                                    {
                                        navFragment(numberTryLine)
                                    },
                                    {

                                    },
                                    "open_screen_4"
                                )
                            }
                            // Logged right after navigation or the ad has been started, whichever
                            // branch ran, so it is recorded for premium and non-premium taps
                            // alike.
                            logParams("ViewTrend_ContentTry_Param") {
                                param("ContentTry_ID", "${trending.id}")
                            }
                        },
                        {

                        })
                }
            },
            pauseTap = {
                logEvent("ViewTrend_Pause_Tap")
            },
            playTap = {
                logEvent("ViewTrend_Play_Tap")
            },
            timeBarTap = {
                logEvent("ViewTrend_TimeBar_Tap")
            },
            checkLoadVideo = { trend, isSuccess ->
                hashMapError[trend.id] = isSuccess
                val checkFail = if (isSuccess) {
                    "Success"
                } else {
                    // A failed load logs this id-specific event in addition to the general
                    // Content_Check event below.
                    logParams("ViewTrend_ContentFail_Param") {
                        param("ContentFail_ID", "${trend.id}")
                    }
                    "Fail"
                }
                logParams("ViewTrend_Content_Param") {
                    param("Content_Check", "$checkFail")
                }
            })
    }

    /**
     * Only a value of exactly 1 goes to the single scan screen; every other value, such as 2, goes
     * to the split scan screen.
     */
    fun navFragment(numberLine: Int) {
        // Set before either navigation so the shared flag already holds when the destination
        // opens.
        Constance.fromTrending = true
        if (numberLine == 1) {
            logEvent("ViewTrend_Try1line_Tap")
            safeNav(
                R.id.trendingDetailFragment,
                R.id.action_trendingDetailFragment_to_scanFragment
            )
        } else {
            logEvent("ViewTrend_Try2line_Tap")
            safeNav(
                R.id.trendingDetailFragment,
                R.id.action_trendingDetailFragment_to_scanSplitFragment
            )
        }
    }

    /**
     * The data request comes last, after listeners and the pager are set up, so the observer finds
     * them ready.
     */
    override fun init(view: View) {
        logEvent("ViewTrend_show")
        loadBanner()
        initListener()
        initRvTrending()
        initData()
    }

    private fun initData() {
        commonViewModel.getTrending()
    }

    override fun subscribeObserver(view: View) {

        commonViewModel.trendingData.observe(viewLifecycleOwner) {
            listTrendingModel.clear()
            // The list is cleared and refilled in place instead of reassigned, because this same
            // list object was handed to the adapter when it was built; the pages read the adapter's
            // own copy, which setDatas refreshes. Items are ordered by ascending priority.
            listTrendingModel.addAll(it.toMutableList().sortedBy {
                it.priority
            })
            trendingAdapter.setDatas(listTrendingModel)

            // If the requested id is not in the new list, the result is -1 and the pager and
            // selected position are left unchanged.
            var indexVideo = listTrendingModel.indexOfFirst { it.id == idTrending }
            if (indexVideo != -1) {
                binding.bannerVideo.setCurrentItem(indexVideo, false)
                // Keeps the adapter's selected position equal to the page just shown, e.g. index 3
                // for the fourth item after sorting.
                trendingAdapter.positionSelected = indexVideo
            }


        }

    }

    override fun onPause() {
        super.onPause()
        // Cleared each time this screen pauses, after the base class has handled onPause.
        Constance.allowShowIapResume = false
    }

    override fun screenName(): String {
        // Returns the fixed identifier this screen reports to the base class.
        return "open_screen_13"
    }

}
