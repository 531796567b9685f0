/*
 * Runs the splash screen and decides whether to show ads or go home, based on purchases. `init`
 * starts ad loading and progress, then observes `IapConnector.listPurchased`. On each emission it
 * copies two products' formatted prices into `Constance`. For a non-null list it sets both premium
 * flags from whether the list is non-empty. It then shows ads only with an attached context, a
 * network connection and neither `prefUtil.isIap` nor premium set; otherwise it goes home after
 * 3000 ms. `onResume` handles a pending go-home request, and `onPause` clears the IAP-on-resume
 * permission.
 */
package m.tech.baseclean.framework.presentation.splash

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.example.iaplibrary.IapConnector
import com.ralretia.ads.AdsController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import m.tech.baseclean.databinding.FragmentSplashBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.haveNetworkConnection

@AndroidEntryPoint
class SplashFragment(
    val prefUtil: PrefUtil
    ) : BaseFragment<FragmentSplashBinding>(
    FragmentSplashBinding::inflate
) {
    companion object {
        const val TAG = "AppDebug"
    }

    /**
     * A value of 1 requests an immediate `goToHome(0)` on the next `onResume`, which then resets
     * it to 0.
     */
    var isGoHome = 0
    var checkFirstGetIap = 0


    override fun init(view: View) {
        loadAdsInter("ADMOB_ChungID_Interstitial")
        Constance.checkInter=true
        initOnClick()
        startProgress()
        logEvent("Openapp_show")
        logEvent("Splash_Show")

        // The fragment is the lifecycle owner here, so emissions arrive only while it is started.
        IapConnector.listPurchased.observe(this){list->
            // Store the formatted prices of the current and the old product
            for (item in IapConnector.allProductModel){
                if(item.productId=="iapforever"){
                    // If `inAppDetails` is null, `toString()` stores the text "null" rather than
                    // failing.
                    Constance.PRICE= item.inAppDetails?.formattedPrice.toString()
                }
                if(item.productId=="iapgiagach"){
                    Constance.PRICE_OLD= item.inAppDetails?.formattedPrice.toString()
                }
            }
            // A null emission is ignored completely, so neither ads nor navigation are triggered
            // by it.
            if(list!=null){
                CoroutineScope(Dispatchers.Main).launch {
                    AdsController.instance.isPremium = list.isNotEmpty()
                    Constance.isPremium =  list.isNotEmpty()
                    // The context is read once, since it is null when the fragment is detached. A
                    // null context falls to the go-home branch. Example: one purchase leads to
                    // premium being true, which leads to `goToHome(3000L)`.
                    val currentContext = context
                    if (currentContext != null && haveNetworkConnection(currentContext) && !prefUtil.isIap && !Constance.isPremium) {
                        showAds()
                    } else {
                        goToHome(3000L)
                    }

                }

            }
        }
        resetIap()

    }

    private fun resetIap() {

    }

    override fun subscribeObserver(view: View) {}

    override fun onResume() {
        super.onResume()
        Log.e(TAG, "onResume: $isGoHome", )
        if (isGoHome == 1) {
            goToHome(0)
            isGoHome = 0
        }

    }

    override fun onPause() {
        super.onPause()
        // The IAP-on-resume permission is cleared every time this screen pauses.
        Constance.allowShowIapResume = false
    }

    override fun screenName(): String {
        return "open_screen_1"
    }

    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    var handler = Handler(Looper.getMainLooper())


}
