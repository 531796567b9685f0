/*
 * Drives the splash screen: it shows an app-open ad, fills a progress bar, and then navigates to
 * home or to a deep-linked screen. showAds preloads the ad and waits until the fragment resumes
 * before showing it. A 15-second handler post is the fallback exit. The close and failure
 * callbacks call goToHome, which marks isGoHome and routes by the deep link held in DeeplinkConst,
 * delaying navigation through safeDelay. startProgress runs on its own, stepping the splash bar
 * toward 100 over about ten seconds.
 */
package m.tech.baseclean.framework.presentation.splash

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.ads.PreloadCallback
import m.tech.baseclean.R
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.DeeplinkConst
import m.tech.baseclean.util.ImageUtil
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.safeDelay

fun SplashFragment.initOnClick() {
    binding.apply {
        // The callback is registered disabled and bound to the view lifecycle, so as registered it
        // does not intercept back presses.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
        }
        ImageUtil.setImage(imgShadow,R.drawable.bg_home)
        ImageUtil.setImage(ivLogo,R.drawable.logo_home)
        ImageUtil.setImage(ivLogoSplash,R.drawable.img_splash_2)
    }
}

fun SplashFragment.showAds(){
    Log.e(
        "TAG", "showAds:---- "
    )
    // Fallback: leave the splash screen if the ad has not shown within 15 seconds
     handler.postDelayed({
         goToHome(0L)
     }, 15000L)

    // Preloading and showing both use the same key, "ADMOB_Splash_OpenAds", so the unit shown is
    // the one loaded here.
    AdsController.getInstance()
        .preload("ADMOB_Splash_OpenAds", object : PreloadCallback {
            override fun onLoadDone() {
                // Showing is deferred to ON_RESUME, so an ad that finishes loading while the
                // fragment is paused waits for it to return. If the fragment is already resumed,
                // addObserver delivers ON_RESUME right away.
                lifecycle.addObserver(object :LifecycleEventObserver{
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if(event== Lifecycle.Event.ON_RESUME){
                            // The observer removes itself first, so a later resume of the fragment
                            // cannot show the ad a second time.
                            lifecycle.removeObserver(this)
                            Log.e("TAG", "showAds onLoadDone")

                            AdsController.getInstance().show(
                                "ADMOB_Splash_OpenAds",
                                null,
                                null,
                                null,
                                null,
                                lifecycle,
                                0,
                                0,
                                object : AdCallback {
                                    override fun onAdShow(network: String, adtype: String) {
                                        Log.e("TAG", "onAdShow: ")
                                        // Clearing every pending message on the handler cancels
                                        // the 15-second fallback, so leaving the splash now
                                        // depends on the ad callbacks.
                                        handler.removeCallbacksAndMessages(null)
                                        Constance.checkInter = true
                                        // runCatching swallows any exception thrown while touching
                                        // the binding when this callback fires.
                                        runCatching {
                                            binding.sbSplash.setProgress(100)
                                        }
                                    }

                                    override fun onAdClose(adType: String) {
                                        Log.e("TAG", "onAdClose: ")
                                        // Closing the ad navigates immediately, with no extra
                                        // delay.
                                        goToHome(0L)
                                        Constance.checkInter = true
                                    }

                                    override fun onAdFailToLoad(messageError: String?) {
                                        Constance.checkInter = true
                                        Log.e("TAG", "onAdFailToLoad: ")
                                        // Failure to show leaves the splash after a 300 ms delay
                                        // instead of at once.
                                        goToHome(300L)
                                    }

                                    override fun onAdOff() {
                                        Constance.checkInter = true
                                        Log.e("TAG", "onAdOff: ")
                                    }

                                    override fun onAdClick() {
                                        Log.e("TAG", "onAdClick: ")
                                        super.onAdClick()
                                        Tracking.logParams("ad_click_custom") {
                                            param("ad_format", "ad_open_ads")
                                        }
                                        Constance.checkInter = true
                                    }

                                    override fun onPaidEvent(params: Bundle) {
                                        Log.e("TAG", "onPaidEvent: ")
                                        // Screen names are written into the bundle the ad callback
                                        // supplies, before it is logged as show_ad_open_ads and
                                        // passed to logDailyAdRevenue.
                                        params.putString("previous_screen", "open_screen_1")
                                        params.putString("next_screen", "open_screen_3")
                                        Tracking.logEvent(
                                            "show_ad_open_ads", params
                                        )
                                        logDailyAdRevenue(params)
                                        val text = HashMap<String, String>()
                                        text["previous_screen"] = "null"
                                        text["next_screen"] = "Home"
                                        text["precision_type"] = params.getString("precision_type", "")
                                        // The micros string is converted to whole currency units.
                                        // For example, "2500" becomes 2500 / 1000000.0 = 0.0025.
                                        val revenue = params.getString("revenue_micros", "0").toInt() / 1000000.0
                                        text["revenue"] = revenue.toString()
                                        text["ad_unit_id"] = params.getString("ad_unit_id", "")
                                        text["ad_source_id"] = params.getString("ad_source_id", "")
                                        text["ad_source_name"] = params.getString("ad_source_name", "")
                                    }
                                })
                        }
                    }

                })


            }

            // When no ad could be loaded, the splash is left immediately.
            override fun onLoadFail() {
                Log.e("TAG", "showAds onLoadFail")
                goToHome(0L)
                Constance.checkInter = true
            }

        })
}


fun SplashFragment.goToHome(durationLoading: Long) {
    // isGoHome is set to 1 on every call, before any routing branch is chosen.
    isGoHome = 1
    // With a pending deep link, the target depends on uriDeeplink. Only TIPS_SCREEN and
    // SETTING_SCREEN lead to navigation.
    if (DeeplinkConst.isHaveDeeplink) {
        when (DeeplinkConst.uriDeeplink) {
            // The tips link opens HomeV2Fragment with ACTIVE_TRENDING stored under
            // KEY_ACTIVE_FRAGMENT in the navigation arguments.
            DeeplinkConst.TIPS_SCREEN -> {
                DeeplinkConst.isNavToTips = true
                safeDelay(durationLoading) {
                    Log.d("kkdkdkei", "goToHome: TIPS_SCREEN")
                    safeNav(
                        R.id.splashFragment,
                        SplashFragmentDirections.actionSplashFragmentToHomeV2Fragment(),
                        Bundle().apply { putInt(HomeV2Fragment.KEY_ACTIVE_FRAGMENT, HomeV2Fragment.ACTIVE_TRENDING) }
                    )
                }
            }

            DeeplinkConst.SETTING_SCREEN -> {
                // This flag is set at once, while the navigation itself waits durationLoading in
                // safeDelay.
                DeeplinkConst.isNavToSetting = true
                safeDelay(durationLoading) {
                    safeNav(
                        R.id.splashFragment,
                        SplashFragmentDirections.actionSplashFragmentToSettingFragment()
                    )
                }
            }
        }

    } else {
        safeDelay(durationLoading) {
            Log.d("kkdkdkei", "goToHome: ")
            safeNav(R.id.splashFragment, SplashFragmentDirections.actionSplashFragmentToHomeV2Fragment())
        }
    }
}

fun SplashFragment.startProgress() {
    binding.apply {
        // progressStatus is local to this call, so each call starts its own timer counting from 0.
        var progressStatus = 0
        val time = 10000L

        // The tick interval is time / 100 = 100 ms, giving about 100 ticks over 10 s. Each tick
        // adds one, capped at 100, so after 5 s the bar reads about 50.
        val progressTimer = object : CountDownTimer(time, time / 100) {
            override fun onTick(millisUntilFinished: Long) {
                if (progressStatus < 100) {
                    progressStatus++
                }
                sbSplash.setProgress(progressStatus)
            }

            // onFinish leaves the bar wherever the last tick set it.
            override fun onFinish() {
            }
        }
        progressTimer.start()
    }
}
