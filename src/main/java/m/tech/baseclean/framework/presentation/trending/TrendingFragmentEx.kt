/*
 * Extension functions that wire up TrendingFragment's screen: back handling, a retry tap that
 * reloads trending data, an in-app purchase dialog, banner ads and a two-column list. A fetch
 * starts in getTrending, which shows and spins the loading indicator before asking commonViewModel
 * for the data. Back presses go through callback to return home. initOnClick registers against
 * viewLifecycleOwner, so it must run after the fragment's view has been created.
 */
package m.tech.baseclean.framework.presentation.trending

import android.util.Log
import androidx.activity.addCallback
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.test.dialognew.rotateImage
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeeplinkConst
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClickScaleItemView
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogIap

fun TrendingFragment.initOnClick() {
    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so back
    // presses are intercepted only while this view exists.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
        logEvent("Setting_Back_tap")
        callback?.onBackToHome()
        Log.i("dasdasdasdasdasas", "vao")
    }

    binding.grNoInterNet.setPreventDoubleClickScaleItemView {
        getTrending()
    }

    binding.btnIap.setPreventDoubleClickScaleItemView {
        logEvent("Trending_IAP_Tap")
        Constance.iapName = "IAP_Tips_Icon"
        // The dialog opens only while both activity and context are non-null; a tap on a detached
        // fragment does nothing.
        activity?.let { activity ->
            context?.let {
                showDialogIap(
                    it,
                    activity,
                    lifecycle,
                    {

                    },
                    {

                    },
                    {

                    }
                )
            }
        }
    }
}

fun TrendingFragment.onClickBack() {
    logEvent("Tips_Back_Tap")
    // Clears the shared deeplink flag before going home; if it is already false nothing changes.
    if (DeeplinkConst.isNavToTips) {
        DeeplinkConst.isNavToTips = false
    }
    callback?.onBackToHome()
}

fun TrendingFragment.getTrending() {
    // The indicator is shown and spun before the request so it is visible while the view model
    // fetches.
    binding.pgLoadTrending.show()
    binding.pgLoadTrending.rotateImage()
    commonViewModel.getTrending()
}

fun TrendingFragment.loadBanner() {
    // Offline users who have not purchased lose the banner but keep the IAP button, while
    // purchasers lose both.
    if (isNetworkConnected() && !prefUtil.isIap) {
        showAdsBanner("ADMOB_Tips_Banner_Adaptive2", binding.bannerAds2, binding.bannerAds)
    } else {
        binding.bannerAds.gone()
        if (prefUtil.isIap) {
            binding.btnIap.gone()
        }
    }
}

fun TrendingFragment.initRvTrending() {
    val rcTrending = binding.rcTrending
    // Two columns, scrolling vertically, not reversed.
    val layoutManager = GridLayoutManager(rcTrending.context, 2, RecyclerView.VERTICAL, false)
    rcTrending.layoutManager = layoutManager
    rcTrending.adapter = trendingAdapter
}
