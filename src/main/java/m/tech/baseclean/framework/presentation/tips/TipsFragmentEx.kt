/*
 * Extension functions set up the tips screen of TipsFragment: click handlers for the purchase icon
 * and the scroll-to-top button, back navigation, the ad banner, the tips carousel and the trending
 * list. The carousel's page listener swaps the detail text to match the selected slide. The outer
 * scroll view's listener shows or hides the same scroll-to-top button that its click handler
 * hides. State is shared through the fragment binding, prefUtil and the global Constance and
 * DeeplinkConst fields.
 */
package m.tech.baseclean.framework.presentation.tips

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeeplinkConst
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.show
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.setPreventDoubleClickScaleItemView
import m.tech.baseclean.util.showDialogIap

fun TipsFragment.initOnClick() {
    binding.apply {
        btnIap.setPreventDoubleClickScaleItemView {
            logEvent("IAP_Tips_Icon_Tap")
            // Stores the tap source in a global field before the dialog opens.
            Constance.iapName = "IAP_Tips_Icon"

            // The dialog opens only while both activity and context are non-null; a detached
            // fragment logs the tap but shows nothing.
            activity?.let { activity ->
                context?.let { context ->
                    context.showDialogIap(activity, lifecycle, {}, {}, {})
                }
            }
        }
        imvScrollToTop.setPreventDoubleClick {
            binding.nsScroll.smoothScrollTo(0, 0)
            // Hides the button at once; the scroll listener also keeps it hidden once scrollY
            // falls back above the ninth item.
            imvScrollToTop.gone()
        }
    }
}

fun TipsFragment.onClickBack() {
    logEvent("Tips_Back_Tap")

    // The flag is cleared even when callback is null, so the back tap never leaves it set.
    if (DeeplinkConst.isNavToTips) {
        DeeplinkConst.isNavToTips = false
    }
    callback?.onBackToHome()
}

fun TipsFragment.loadBanner() {
    // Online non-purchasers get the ad. An offline non-purchaser loses the banner but keeps
    // btnIap, while a purchaser loses both.
    if (isNetworkConnected() && !prefUtil.isIap) {
        showAdsBanner(
            "ADMOB_Tips_Banner_Adaptive", binding.bannerAds2, binding.bannerAds
        )
    } else {
        binding.bannerAds.gone()
        if (prefUtil.isIap) {
            binding.btnIap.gone()
        }
    }
}

fun TipsFragment.initBanner() {
    binding.apply {
        bannerTips.addBannerLifecycleObserver(viewLifecycleOwner)
        bannerTips.setBannerGalleryEffect(16, 8, 0f)
        bannerTips.setIndicator(RectangleIndicator(context))
        // dp2px returns a float pixel value, truncated here to Int.
        bannerTips.setIndicatorSelectedWidth(BannerUtils.dp2px(24f).toInt())
        bannerTips.setIndicatorSpace(BannerUtils.dp2px(4f).toInt())
        bannerTips.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                Log.e("TAG", "onPageSelected: " + position)
                // Positions 0 to 10 map to detail_tip1 to detail_tip11. Any other position, such
                // as 11, leaves the previous text in place.
                when (position) {
                    0 -> tvDetailTips.text = getString(R.string.detail_tip1)
                    1 -> tvDetailTips.text = getString(R.string.detail_tip2)
                    2 -> tvDetailTips.text = getString(R.string.detail_tip3)
                    3 -> tvDetailTips.text = getString(R.string.detail_tip4)
                    4 -> tvDetailTips.text = getString(R.string.detail_tip5)
                    5 -> tvDetailTips.text = getString(R.string.detail_tip6)
                    6 -> tvDetailTips.text = getString(R.string.detail_tip7)
                    7 -> tvDetailTips.text = getString(R.string.detail_tip8)
                    8 -> tvDetailTips.text = getString(R.string.detail_tip9)
                    9 -> tvDetailTips.text = getString(R.string.detail_tip10)
                    10 -> tvDetailTips.text = getString(R.string.detail_tip11)

                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        bannerTips.setAdapter(adapterSlide)
    }
}

fun TipsFragment.initRvTrending() {
    binding.rcTrending.apply {
        layoutManager = LinearLayoutManager(context)
        adapter = trendingAdapter
    }
    // Show the scroll-to-top button once scrolled past the ninth trending item; a shorter list
    // never shows it.
    binding.nsScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        if (scrollY > (binding.rcTrending.getChildAt(8)?.y ?: Float.MAX_VALUE)) {
            // getChildAt(8) is an index among the RecyclerView's laid-out children. For example,
            // if that child sits at y=1200, scrolling to 1300 shows the button.
            binding.imvScrollToTop.show()
        } else {
            binding.imvScrollToTop.gone()
        }
    }
}
