/*
 * Extension functions that wire up the trending-detail screen: back handling, tutorial overlays,
 * the banner ad, the paging video banner and status bar visibility. Both the system back callback
 * and the back button go to backPress, which logs events and, for non-premium users, shows an
 * interstitial before popping the back stack. initRvTrending attaches trendingAdapter to
 * bannerVideo and keeps trendingAdapter.positionSelected in step with the page on screen,
 * redrawing the old and new items with an InfoVideoChanged payload. Two local flags, shared by the
 * scroll callbacks, limit the top/bottom edge check to once per drag.
 */
package m.tech.baseclean.framework.presentation.trending_detail

import android.os.Build
import android.util.Log
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.youth.banner.listener.OnPageChangeListener
import m.tech.baseclean.framework.presentation.trending_detail.adapter.TrendingVideoAdapter.InfoVideoChanged
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.setPreventDoubleClickItem
import m.tech.baseclean.util.show

internal fun TrendingDetailFragment.initListener() = with(binding) {
    // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed; while
    // active it replaces default back handling with backPress.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        backPress()
    }

    btnBack.setPreventDoubleClick {
        backPress()
    }

    if (prefUtil.isShowTutorialFirst) tutorialFirst.show()
    else tutorialFirst.gone()

    tutorialFirst.setPreventDoubleClickItem {
        prefUtil.isShowTutorialFirst = false
        tutorialFirst.gone()
        // indexOfFirst returns -1 when no item has idTrending, which skips the redraw; the
        // InfoVideoChanged payload asks the adapter for a partial update of that one item.
        val index = listTrendingModel.indexOfFirst {
            it.id == idTrending
        }
        if (index != -1) trendingAdapter.notifyItemChanged(
            index,
            InfoVideoChanged()
        )
    }

    tutorialTop.setPreventDoubleClickItem {
        tutorialTop.gone()
    }

    tutorialBot.setPreventDoubleClickItem {
        tutorialBot.gone()
    }
}

internal fun TrendingDetailFragment.backPress() {
    logEvent("ViewTrend_Back_Tap")
    try {
        // Only an explicit false logs the fail event; an id missing from hashMapError gives null
        // and logs nothing. The catch swallows an out-of-range positionSelected, such as on an
        // empty list.
        if (hashMapError[listTrendingModel[trendingAdapter.positionSelected].id] == false)
            logEvent("ContentFail_Back_Tap")
    } catch (_: Exception) {
    }
    if (!Constance.isPremium) {
        // Both the first and third callbacks pop the back stack, so the screen closes on either of
        // those ad outcomes.
        showAdInter("ADMOB_Viewtrend_Back_Interstitial", 7000, {
            findNavController().popBackStack()
        }, {
        }, {
            findNavController().popBackStack()
        }, {
        }, "open_screen_12")
    } else {
        findNavController().popBackStack()
    }
}

internal fun TrendingDetailFragment.loadBanner() {
    // The banner shows only with a network connection and no in-app purchase; otherwise its
    // container is hidden.
    if (isNetworkConnected() && !prefUtil.isIap) {
        binding.bannerAds.show()
        showAdsBanner("ADMOB_Viewtrend_Banner_Adaptive", binding.bannerAds2, binding.bannerAds)
    } else {
        binding.bannerAds.gone()
    }
}

internal fun TrendingDetailFragment.initRvTrending() = with(binding) {
    bannerVideo.setAdapter(trendingAdapter).isAutoLoop(false)
        .addBannerLifecycleObserver(this@initRvTrending)

    // checkDirection allows one edge check in onPageScrolled per drag, and
    // onPageScrollStateChanged re-arms it when a drag starts after a non-drag state.
    var scrollStarted = true
    var checkDirection = true
    bannerVideo.addOnPageChangeListener(object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            Log.e(TAG, "onPageScrolled positionOffset: $position")
            Log.e(TAG, "onPageScrolled listTrendingModel.size: " + listTrendingModel.size)
            Log.e(TAG, "onPageScrolled positionOffsetPixels: $positionOffset")
            if (checkDirection) {
                if (position == 0 && positionOffset == 0f) {
                    Log.e(TAG, "going top")
                    // The first edge hit while checkShowTutorial is 0 only sets it to 1. For
                    // example, landing on page 0 at offset 0 the first time shows nothing, and the
                    // next drag there shows tutorialTop for 3000 ms.
                    if (checkShowTutorial != 0) {
                        tutorialTop.show()
                        // Clearing pending callbacks stops an older hide timer from hiding the
                        // newly shown hint early.
                        handlerTutorial.removeCallbacksAndMessages(null)
                        handlerTutorial.postDelayed({
                            tutorialTop.gone()
                        }, 3000)
                    } else checkShowTutorial = 1
                } else if (position == listTrendingModel.size - 1 && positionOffset == 0f) {
                    Log.e(TAG, "going bot")
                    if (checkShowTutorial != 0) {
                        tutorialBot.show()
                        handlerTutorial.removeCallbacksAndMessages(null)
                        handlerTutorial.postDelayed({
                            tutorialBot.gone()
                        }, 3000)
                    } else checkShowTutorial = 1
                }
                checkDirection = false
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (!scrollStarted && state == ViewPager2.SCROLL_STATE_DRAGGING) {
                scrollStarted = true
                checkDirection = true
            } else {
                scrollStarted = false
            }
        }

        override fun onPageSelected(position: Int) {
            Log.e(TAG, "onPageSelected: " + trendingAdapter.positionSelected + "==" + position)
            // previousPosition is read before it is overwritten so both the old and new pages
            // redraw; if they are equal, the same item is notified twice.
            bannerVideo.post {
                val previousPosition = trendingAdapter.positionSelected
                trendingAdapter.positionSelected = position

                trendingAdapter.notifyItemChanged(
                    previousPosition,
                    InfoVideoChanged()
                )

                trendingAdapter.notifyItemChanged(
                    position,
                    InfoVideoChanged()
                )
            }
        }
    })
}

internal fun TrendingDetailFragment.hideSystemUi() {
    // API 30 and above use WindowInsetsController; older versions use the fullscreen window flag,
    // and showSystemUi mirrors this.
    if (Build.VERSION.SDK_INT >= 30) {
        activity?.window?.decorView?.windowInsetsController?.hide(
            WindowInsets.Type.statusBars()
        )
    } else {
        @Suppress("DEPRECATION")
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

internal fun TrendingDetailFragment.showSystemUi() {
    if (Build.VERSION.SDK_INT >= 30) {
        activity?.window?.decorView?.windowInsetsController?.show(
            WindowInsets.Type.statusBars()
        )
    } else {
        @Suppress("DEPRECATION")
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
