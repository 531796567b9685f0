/*
 * Extension functions on HomeV2Fragment that drive its bottom navigation, a three-page ViewPager2,
 * and the buttons that open the scan screens. Tab and scan taps first pass a permission check. For
 * non-premium users they then go through an interstitial ad, whose callbacks do the navigation or
 * tab switch. Every tab change goes through setActiveFragment, which stores currentActiveFragment,
 * repaints the nav bar through updateNavBar, and moves the pager to index 0, 1 or 2. Back presses
 * and callbacks from the child fragments return to the trending tab. A back press while trending
 * is active starts a two-second double-press exit.
 */
package m.tech.baseclean.framework.presentation.home

import android.graphics.Color
import android.util.Log
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment.Companion.ACTIVE_MY_SETTING
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment.Companion.ACTIVE_MY_WORK
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment.Companion.ACTIVE_TRENDING
import m.tech.baseclean.framework.presentation.home.adapter.HomeAdapter
import m.tech.baseclean.framework.presentation.my_work.MyWorkFragment
import m.tech.baseclean.framework.presentation.setting.SettingFragment
import m.tech.baseclean.framework.presentation.trending.TrendingFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PermissionUtils
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.show

/**
 * Each handler is wrapped in setPreventDoubleClick, so a quick repeated tap cannot start a second
 * permission request, ad or navigation.
 */
fun HomeV2Fragment.initClickListener() {
    binding.groupSplit.setPreventDoubleClick {
        onClickSplitScan()
    }
    binding.btnScan.setPreventDoubleClick {
        onClickScanNow()
    }
    binding.groupHome.setPreventDoubleClick {
        logEvent("Home_Tab_IconHome_Tap")
        setActiveFragment(ACTIVE_TRENDING)
    }
    binding.groupSetting.setPreventDoubleClick {
        setActiveFragment(ACTIVE_MY_SETTING)
    }
    binding.groupMyWork.setPreventDoubleClick {
        // If the fragment has no context, the tap is ignored. If storage permission is refused,
        // the empty failure lambda leaves the current tab unchanged.
        context?.let { ctx ->
            PermissionUtils.checkPermissionStore(
                ctx, {
                    logEvent("Home_Tab_Mywork_tap")
                    // A media reload is started each time My Work is opened, with an empty
                    // completion callback, before the tab is switched.
                    viewModelMedia.getAllImageAndVideo {
                    }
                    if (!Constance.isPremium) {
                        // The first and third callbacks both switch to My Work, and the second and
                        // fourth do nothing. Premium users skip the ad and switch directly in the
                        // else branch.
                        showAdInter("ADMOB_ChungID_Interstitial", 7000L,
                            {
                                setActiveFragment(ACTIVE_MY_WORK)
                            }, {
                            }, {
                                setActiveFragment(ACTIVE_MY_WORK)
                            }, {
                            }, "open_screen_3")
                    } else {
                        setActiveFragment(ACTIVE_MY_WORK)
                    }
                },
                {}
            )
        }

    }
}

/**
 * All three success paths clear Constance.fromTrending before going to the scan screen, so the
 * scan flow sees it as started from home. A denied permission runs the empty failure lambda.
 */
fun HomeV2Fragment.onClickScanNow() {
    activity?.let {
        PermissionUtils.checkPermissionAll(it, {
            if (!Constance.isPremium) {
                showAdInter("ADMOB_ChungID_Interstitial", 7000L, {
                    Constance.fromTrending = false
                    safeNav(
                        R.id.homeV2Fragment,
                        HomeV2FragmentDirections.actionHomeV2FragmentToScanFragment()
                    )
                }, {

                }, {
                    Constance.fromTrending = false
                    safeNav(
                        R.id.homeV2Fragment,
                        HomeV2FragmentDirections.actionHomeV2FragmentToScanFragment()
                    )
                }, {

                }, "open_screen_3")
            } else {
                Constance.fromTrending = false
                safeNav(
                    R.id.homeV2Fragment,
                    HomeV2FragmentDirections.actionHomeV2FragmentToScanFragment()
                )
            }
        }, {

        })
    }

}

/**
 * Same flow as onClickScanNow, except it navigates to the split-scan destination.
 */
fun HomeV2Fragment.onClickSplitScan() {
    activity?.let {
        PermissionUtils.checkPermissionAll(it, {
            if (!Constance.isPremium) {
                showAdInter("ADMOB_ChungID_Interstitial", 7000L, {
                    Constance.fromTrending = false
                    safeNav(
                        R.id.homeV2Fragment,
                        HomeV2FragmentDirections.actionHomeV2FragmentToScanSplitFragment()
                    )
                }, {

                }, {
                    Constance.fromTrending = false
                    safeNav(
                        R.id.homeV2Fragment,
                        HomeV2FragmentDirections.actionHomeV2FragmentToScanSplitFragment()
                    )
                }, {

                }, "open_screen_3")
            } else {
                Constance.fromTrending = false
                safeNav(
                    R.id.homeV2Fragment,
                    HomeV2FragmentDirections.actionHomeV2FragmentToScanSplitFragment()
                )
            }
        }, {

        })
    }

}

/**
 * The permission request is made only while the trending tab is active. Both callbacks are empty,
 * so the result changes nothing here.
 */
fun HomeV2Fragment.initPermission() {
    context?.let { context ->
        if(currentActiveFragment == ACTIVE_TRENDING){
            PermissionUtils.checkPermissionAll(context, {

            }, {

            })
        }

    }
}

/**
 * My Work and Settings fall back to trending, and only trending leads toward exiting. Any other
 * currentActiveFragment value does nothing.
 */
fun HomeV2Fragment.onBackPressed() {
    when (currentActiveFragment) {
        ACTIVE_TRENDING -> {
            finishApp()
        }

        ACTIVE_MY_WORK -> {
            setActiveFragment(ACTIVE_TRENDING)
        }

        ACTIVE_MY_SETTING -> {
            setActiveFragment(ACTIVE_TRENDING)
        }
    }
}

fun HomeV2Fragment.finishApp() {
    // The first press only arms doubleBackToExitPressedOnce. A second press before the delayed
    // reset finishes the activity.
    if (doubleBackToExitPressedOnce) {
        activity?.finish()
        return
    }
    this.doubleBackToExitPressedOnce = true
    // After 2000 ms the flag is cleared, so two presses 2.5 s apart both count as first presses.
    view?.postDelayed({
        doubleBackToExitPressedOnce = false
    }, 2000)
}

fun HomeV2Fragment.initViewPage() {
    adapter = HomeAdapter(childFragmentManager, lifecycle)
    // The list order sets the page indices: 0 trending, 1 my work, 2 settings. setActiveFragment
    // relies on these indices.
    adapter?.setListFragment(
        mutableListOf(
            trendingFragment,
            myWorkFragment,
            settingFragment
        )
    )
    binding.vpHome.adapter = adapter
    // Swiping is turned off, so the page changes only through setCurrentItem calls in this file.
    binding.vpHome.isUserInputEnabled = false
    // This opens page 1 without changing currentActiveFragment or the nav bar, so the highlight is
    // only set by a later setActiveFragment call.
    binding.vpHome.setCurrentItem(1, false)
}

fun HomeV2Fragment.setActiveFragment(activeFragment: Int) {
    // A value of 0 keeps the stored tab and only repaints it. For example, setActiveFragment(0)
    // with My Work stored shows page 1 again.
    if (activeFragment != 0) {
        currentActiveFragment = activeFragment
    }
    updateNavBar(currentActiveFragment)
    when (currentActiveFragment) {
        ACTIVE_TRENDING -> {
            binding.vpHome.setCurrentItem(0, false);
        }
         ACTIVE_MY_WORK -> {
             binding.vpHome.setCurrentItem(1, false);
         }
        ACTIVE_MY_SETTING -> {
            binding.vpHome.setCurrentItem(2, false);
        }
        else -> {
            binding.vpHome.setCurrentItem(0, false);
        }
    }
}

fun HomeV2Fragment.updateNavBar(activeFragment: Int) {
    Log.d("zzzet", "updateNavBar: $activeFragment")
    // Every tab is reset to inactive first, so exactly one of the three real tabs is highlighted
    // afterwards, or none for an unknown value.
    activeTrendingView(false)
    activeHomeView(false)
    activeMyWorkView(false)
    activeSettingView(false)
    when (activeFragment) {

        ACTIVE_TRENDING -> {
            activeTrendingView(true)
        }
        ACTIVE_MY_WORK -> {
             activeMyWorkView(true)
        }
        ACTIVE_MY_SETTING -> {
            activeSettingView(true)
        }
        else -> {
            // activeHomeView has an empty body, so this branch leaves every tab inactive.
            activeHomeView(true)
        }
    }
}
fun HomeV2Fragment.activeHomeView(isActive: Boolean) {
}
/**
 * The trending state is drawn on the imgHome and tvHome views, which belong to the groupHome tab
 * that selects ACTIVE_TRENDING.
 */
fun HomeV2Fragment.activeTrendingView(isActive: Boolean) {
    if (isActive) {
        binding.imgHome.setImageResource(R.drawable.ic_home_v22)
        binding.tvHome.setTextColor(Color.parseColor("#27CA8E"))
    } else {
        binding.imgHome.setImageResource(R.drawable.ic_home_v2)
        binding.tvHome.setTextColor(Color.parseColor("#363636"))
    }
}

fun HomeV2Fragment.activeSettingView(isActive: Boolean) {
    if (isActive) {
        binding.imgSetting.setImageResource(R.drawable.setting_active)
        binding.tvSetting.setTextColor(Color.parseColor("#27CA8E"))
    } else {
        binding.imgSetting.setImageResource(R.drawable.settingx)
        binding.tvSetting.setTextColor(Color.parseColor("#363636"))
    }
}

fun HomeV2Fragment.activeMyWorkView(isActive: Boolean) {
    if (isActive) {
        binding.imgMyWork.setImageResource(R.drawable.ic_work_v22)
        binding.tvMyWork.setTextColor(Color.parseColor("#27CA8E"))
    } else {
        binding.imgMyWork.setImageResource(R.drawable.ic_work_v2)
        binding.tvMyWork.setTextColor(Color.parseColor("#363636"))
    }
}

/**
 * The scan button and the bottom nav are always shown or hidden together. The child fragments call
 * this through their callbacks.
 */
fun HomeV2Fragment.showNavBarView(isShow: Boolean) {
    if (isShow) {
        binding.btnScan.show()
        binding.groupBottomNav.show()
    } else {
        binding.btnScan.gone()
        binding.groupBottomNav.gone()
    }
}

fun HomeV2Fragment.setCallbackTrending() {
    // When the trending page asks to go back home, the whole process is ended with System.exit(0),
    // without the double-press check.
    trendingFragment.callback = (object : TrendingFragment.Callback {
        override fun onBackToHome() {
            Log.i("dsdasdasdasdasdsada", "vao")

            System.exit(0)
        }
    })
}

fun HomeV2Fragment.setCallbackMyWork() {
    myWorkFragment.callback = (object : MyWorkFragment.Callback {
        override fun showNavBar(isShow: Boolean) {
            showNavBarView(isShow)
        }

        override fun onBacktoHome() {
            // If trending is already active, the process exits. Otherwise the tab returns to
            // trending and the nav bar that the child may have hidden is shown again.
            if (currentActiveFragment == ACTIVE_TRENDING) {
                System.exit(0)
            }
            setActiveFragment(ACTIVE_TRENDING)
            showNavBarView(true)
        }
    })
}

fun HomeV2Fragment.setCallbackSetting() {
    settingFragment.callback = (object : SettingFragment.Callback {
        override fun showNavBar(isShow: Boolean) {
            showNavBarView(isShow)
        }

        override fun onBacktoHome() {
            // Same rule as the My Work callback: exit if trending is active, otherwise return to
            // trending and restore the nav bar.
            if(currentActiveFragment == ACTIVE_TRENDING){
                System.exit(0)
            }
            setActiveFragment(ACTIVE_TRENDING)
            showNavBarView(true)
        }
    })
}
fun HomeV2Fragment.setCallbackTip() {
}
