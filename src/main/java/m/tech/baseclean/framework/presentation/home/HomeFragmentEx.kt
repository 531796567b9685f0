/*
 * Click and ad helpers are defined as extensions on HomeFragment so they can use its binding,
 * logEvent and prefUtil. Each scan button logs an event, then asks PermissionUtils for permissions
 * and navigates only from the granted callback, after resetting Constance.fromTrending.
 * loadNativeHome chooses between the native ad and a static background based on connectivity and
 * the stored purchase flag.
 */
package m.tech.baseclean.framework.presentation.home

import android.view.LayoutInflater
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PermissionUtils
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.setPreventDoubleClickScaleItemView
import m.tech.baseclean.util.show
import m.tech.baseclean.util.showDialogIap

fun HomeFragment.initOnClick() {
    binding.apply {
        btnIap.setPreventDoubleClickScaleItemView {
            logEvent("IAP_Home_Icon_Tap")
            Constance.iapName = "IAP_Home_Icon"
            activity?.let {
                context?.let { ctx ->
                    showDialogIap(
                        context = ctx,
                        activity = it,
                        lifecycle = lifecycle,
                        onPurchaseSuccessListener = {

                        },
                        onPurchaseErrorListener = {

                        },
                        onPurchaseListener = {

                        }
                    )
                }
            }
        }
        // The 1000 argument goes to the double-click guard for the scan, split-scan and setting
        // buttons; the IAP button uses the helper's default.
        binding.btnScanNow.setPreventDoubleClickScaleItemView(1000) {
            logEvent("Home_Timewarp_Tap")
            onClickScanNow()
        }
        binding.btnSplitScan.setPreventDoubleClickScaleItemView(1000) {
            logEvent("Home_SplitScan_Tap")
            onClickSplitScan()
        }
        binding.btnSetting.setPreventDoubleClickScaleItemView(1000) {
            logEvent("Home_Setting_Tap")
            safeNav(R.id.homeV2Fragment,HomeV2FragmentDirections.actionHomeV2FragmentToSettingFragment())
        }
    }
}

/**
 * Sets Constance.isShowIap before the permission check; both permission callbacks are empty, so
 * nothing else follows.
 */
fun HomeFragment.onClickMyWork() {
    Constance.isShowIap = true
    activity?.let {
        PermissionUtils.checkPermissionAll(
            activity = it,
            onPermissionGranted = {

            },
            onPermissionDenied = {

            }
        )
    }
}

fun HomeFragment.onClickScanNow() {
    activity?.let {
        // Navigation happens only inside onPermissionGranted; on denial the click does nothing.
        PermissionUtils.checkPermissionAll(
            activity = it,
            onPermissionGranted = {
                Constance.fromTrending = false
                safeNav(R.id.homeV2Fragment,HomeV2FragmentDirections.actionHomeV2FragmentToScanFragment())
            },
            onPermissionDenied = {
            }
        )
    }
}

fun HomeFragment.onClickSplitScan() {
    activity?.let {
        PermissionUtils.checkPermissionAll(
            activity = it,
            onPermissionGranted = {
                Constance.fromTrending = false
                safeNav(R.id.homeV2Fragment,HomeV2FragmentDirections.actionHomeV2FragmentToScanSplitFragment())
            },
            onPermissionDenied = {
            }
        )
    }
}

fun HomeFragment.loadNativeHome() {
    binding.apply {
        // Ads are shown only when the device is online and no purchase is recorded; the static
        // background is hidden while the native layout is handed to layoutAd.
        if (isNetworkConnected() && !prefUtil.isIap) {
            imgBackground.gone()
            val layoutCustomNative = LayoutInflater.from(context)
                .inflate(R.layout.layout_native_home_op2, null)
            showPreloadAdsNative(
                spaceName = "ADMOB_Home_NativeCustom_Large",
                viewGroup = layoutAd,
                view = layoutCustomNative,
                onAdFailToLoad = {

                },
            )
        } else {
            imgBackground.show()
            layoutAd.gone()
            // Offline users without a purchase still see the IAP button; only a recorded purchase
            // hides it.
            if (prefUtil.isIap) {
                btnIap.gone()
            }
        }
    }
}
