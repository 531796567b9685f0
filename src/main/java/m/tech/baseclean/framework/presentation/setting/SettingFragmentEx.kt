/*
 * Extension functions set up the settings screen: a back handler, share, feedback, policy and rate
 * buttons that each log an event, the version label, and the purchase banner. A back press goes to
 * the home destination when DeeplinkConst.isNavToSetting is set, and to the fragment callback
 * otherwise.
 */
package m.tech.baseclean.framework.presentation.setting

import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import m.tech.baseclean.BuildConfig
import m.tech.baseclean.R
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeeplinkConst
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.openBrowser
import m.tech.baseclean.util.sendShareApp
import m.tech.baseclean.util.setPreventDoubleClick
import m.tech.baseclean.util.showDialogIap
import m.tech.baseclean.util.showFeedback
import m.tech.baseclean.util.showRate

fun SettingFragment.initOnClick() {
    binding.apply {
        // Registering with viewLifecycleOwner drops this handler when the fragment's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            logEvent("Setting_Back_tap")
            if (DeeplinkConst.isNavToSetting) {
                // runCatching swallows a failed navigation, and the flag is cleared either way, so
                // the next back press uses the callback.
                kotlin.runCatching {
                    findNavController().navigate(R.id.homeV2Fragment)
                }
                DeeplinkConst.isNavToSetting = false
            } else {
                callback?.onBacktoHome()
            }
        }
        btnBack.setPreventDoubleClick {
            logEvent("Setting_Back_tap")
            // This goes through the dispatcher, so the handler registered above decides where back
            // leads.
            activity?.onBackPressed()
        }

        btnShare.setPreventDoubleClick {
            logEvent("Setting_Share_Tap")
            context?.sendShareApp()
        }
        btnFeedback.setPreventDoubleClick {
            logEvent("Setting_FBreport_Tap")
            context?.showFeedback(lifecycle)
        }
        btnPolicy.setPreventDoubleClick {
            logEvent("Setting_Policy_Tap")
            context?.openBrowser("https://policy.example/privacy")
        }
        btnRate.setPreventDoubleClick {
            logEvent("Setting_Rate_tap")
            context?.showRate(lifecycle) {}
        }
        tvVersion.text = BuildConfig.VERSION_NAME
    }
}
fun SettingFragment.initIapBanner() {
    // Only the banner is hidden, and the buy listener below is still attached.
    if (prefUtil.isIap) {
        binding.groupBanner.gone()
    }

    binding.btnBuy.setPreventDoubleClick {
        Constance.iapName = "IAP_Setting_Banner"
        // When no activity is attached, the tap opens no dialog.
        activity?.let { activity ->
            context?.showDialogIap(
                activity, lifecycle,
                onShow = {},
                onClose = {},
                onBuy = {},
            )
        }
    }
}
