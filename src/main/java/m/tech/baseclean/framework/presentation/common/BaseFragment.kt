/*
 * A base Fragment for screens built on a ViewBinding, with guarded navigation, loading dialogs,
 * screen-time tracking and helpers that show interstitial, native and banner ads through
 * AdsController. The lifecycle order is: onAttach casts the host to DataStateChangeListener,
 * onCreateView inflates or reuses the binding, onViewCreated sets navController and then calls the
 * subclass hooks init and subscribeObserver, onResume stamps timeOpenScreen and onPause logs how
 * long the screen was open. Ad callbacks and onResume share global state in Constance (checkInter,
 * timeLastShowAd), and revenue is added up across sessions under the MMKV key "TroasCache".
 */
package m.tech.baseclean.framework.presentation.common

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tencent.mmkv.MMKV
import com.ralretia.ads.AdCallback
import com.ralretia.ads.AdsController
import com.ralretia.ads.utils.StateLoadAd
import m.tech.baseclean.R
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.databinding.DialogAdsNewBinding
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.ImageViewModel
import m.tech.baseclean.util.Tracking
import m.tech.baseclean.util.gone
import m.tech.baseclean.util.show

/**
 * Subclasses pass the generated binding's three-argument inflate function, such as
 * SomeBinding::inflate, which is called with attachToParent set to false.
 */
abstract class BaseFragment<Binding: ViewBinding> constructor(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> Binding
): Fragment() {

    /**
     * The binding getter reads this with !!, so reading binding before onCreateView throws a
     * NullPointerException.
     */
    private var _binding: Binding? = null
    /**
     * Set to true when onCreateView inflated a new view in saveView mode, and to false when it
     * reused the kept one.
     */
    private var isInit: Boolean = false

    /**
     * When true, the binding outlives the fragment's view, so returning to the fragment reuses the
     * same view tree; it must be set before onCreateView runs.
     */
    var saveView = false
    /**
     * Assigned only in onViewCreated; calling safeNav before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    val binding: Binding
        get() = _binding!!

    /**
     * Built lazily by showDialogLoading and set back to null by hideDialogLoading, so the next
     * show builds a fresh dialog.
     */
    var dialogLoading: MaterialDialog? = null

    /**
     * Holds the spinner dialog from showDialogLoadingAd; hideDialogLoading dismisses it but keeps
     * the reference.
     */
    var dialogAds: Dialog? = null

    val logger: FirebaseAnalytics = Firebase.analytics

    /**
     * Stays uninitialized when the host does not implement the interface, because onAttach only
     * logs the failed cast; any later read then throws.
     */
    lateinit var stateChangeListener: DataStateChangeListener

    /**
     * Scoped to the host activity, so every fragment in that activity sees the same instances.
     */
    val commonViewModel : CommonViewModel by activityViewModels()
    val viewModelMedia : ImageViewModel by activityViewModels()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            stateChangeListener = context as DataStateChangeListener
        }catch (e: ClassCastException){
            Log.e(TAG, "$context must implement DataStateChangeListener" )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Example: on first creation _binding is null, so the view is inflated and isInit is true;
        // after navigating back to a fragment kept on the back stack, _binding is still set, so
        // the same root is returned and isInit is false.
        return if (saveView){
            if (_binding == null) {
                isInit = true
                _binding = inflate.invoke(inflater, container, false)
            } else {
                isInit = false
            }
            binding.root
        } else {
            // Without saveView, every view creation inflates a new binding and replaces the old
            // one.
            inflate.invoke(inflater, container, false).also { _binding = it }.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before init so that subclasses can navigate from init and subscribeObserver.
        navController = findNavController()
        init(view)
        subscribeObserver(view)
        Tracking.setLastScreen()
        Log.i("đâsdasdasdasdasdasasd","${Tracking.lastNameScreen}")
    }

    abstract fun init(view: View)

    abstract fun subscribeObserver(view: View)

    fun loadAdsInter(spaceName: String ) {
        val instance = AdsController.getInstance()
        // Preloads only when the slot is neither loading nor already loaded, so repeated calls
        // don't start duplicate requests, while any other state starts a new load.
        if(instance.getStatusPreload(spaceName) != StateLoadAd.LOADING && instance.getStatusPreload(spaceName) != StateLoadAd.SUCCESS)
        {
            instance.preload(spaceName)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only visits longer than one second are logged; for example, resumed at 10,000 ms and
        // paused at 10,800 ms gives 800 ms, so nothing is sent.
        if(System.currentTimeMillis() - timeOpenScreen > 1000)
        {
            Tracking.logScreen(screenName(),System.currentTimeMillis() - timeOpenScreen )
        }
    }

    abstract fun screenName()  : String

    /**
     * Zero until the first onResume stamps it.
     */
    var timeOpenScreen = 0L

    fun handleLoadingState(data: DataState<*>, view: View?){
        if(data is DataState.Loading){
            view?.show()
        } else {
            view?.gone()
        }
    }

    fun handleLoadingStateWithDialog(data: DataState<*>){
        // Without a context, showDialogLoading's requireContext would throw, so a detached
        // fragment falls through to hiding instead.
        if (data is DataState.Loading && context != null){
            showDialogLoading()
        } else {
            hideDialogLoading()
        }
    }

    fun showDialogLoading(){
        // An existing dialog is reused, so repeated Loading states don't stack several dialogs.
        if(dialogLoading == null){
            dialogLoading = MaterialDialog(requireContext()).apply {
                cancelable(false)
                customView(R.layout.dialog_loading)
            }
        }
        dialogLoading?.apply {
            cornerRadius(16f)
            show()
        }
    }

    fun hideDialogLoading(){
        dialogLoading?.dismiss()
        // Cleared so that the next showDialogLoading builds a new dialog.
        dialogLoading = null
        // Also closes the ad spinner, which is why the ad callbacks call this one method to clean
        // up.
        dialogAds?.dismiss()

    }

    fun safeNav(
        currentDestination: Int,
        @IdRes action: Int,
        bundle: Bundle? = null,
    ) {
        // Navigates only while the controller still sits on the caller's expected destination, so
        // a second tap that arrives after the first navigation is ignored. An action that is
        // invalid from there throws IllegalArgumentException, which is logged rather than
        // crashing.
        if (navController.currentDestination?.id == currentDestination) {
            try {
                if (bundle == null) {
                    navController.navigate(action)
                } else {
                    navController.navigate(action, bundle)
                }
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "safeNav: ${e.message}")
            }
        }
    }

    fun safeNav(
        currentDestination: Int,
        navDirections: NavDirections,
        bundle: Bundle? = null
    ) {
        if (navController.currentDestination?.id == currentDestination) {
            try {
                if (bundle == null) {
                    navController.navigate(navDirections)
                } else {
                    // When a bundle is given, only the action id is used and the arguments inside
                    // navDirections are dropped in favour of the bundle.
                    navController.navigate(navDirections.actionId, bundle)
                }
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "safeNav: ${e.message}")
            }
        }
    }


    fun logDailyAdRevenue(bundle: Bundle) {
        val newparams = Bundle()
        runCatching {
            val price = bundle.getString("valuemicros")!!.toDouble() / 1000000
            // The running total is kept as a Float, so it is added up in single precision across
            // all calls.
            val TroasCache =
                (price + MMKV.defaultMMKV().getFloat("TroasCache", 0F)).toFloat()
            MMKV.defaultMMKV().putFloat("TroasCache", TroasCache)
            newparams.putDouble("value", TroasCache.toDouble())
            newparams.putString("currency", "USD")
            logEvent("Daily_Ads_Revenue",newparams)
        }

    }

    /**
     * Returns true only when there is an active network and it reports itself connected.
     */
    fun isNetworkConnected(): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null && cm.activeNetworkInfo!!
            .isConnected
    }

    fun showAdInter(spaceName:String,timeOut : Long, onAdShow : ()-> Unit,onAdClose: ()->Unit,onAdFailToLoad : ()-> Unit,onAdOff : () -> Unit,nextString: String = "")  {
        // Inside the cooldown, no ad is shown and onAdShow runs at once, so the caller continues
        // as if an ad had appeared; for example, with a limit of 30,000 ms and the last ad 10,000
        // ms ago, the ad is skipped.
        if(System.currentTimeMillis() - Constance.timeLastShowAd  < Constance.timeLimitedAD )
        {
            onAdShow.invoke()
            return
        } else
        {
            Log.d(TAG, "showAdInter: ")
            // The spinner dialog needs a context, so a detached fragment goes straight to loading
            // without it.
            if (context != null) {
                dialogAds = context?.showDialogLoadingAd()
            }
            Constance.checkInter = true
            AdsController.getInstance().loadAndShow(spaceName,false,null,null,null,this.lifecycle,timeOut,object :
                AdCallback {


                override fun onAdShow(network: String, adtype: String) {
                    val handler = Handler(Looper.getMainLooper())
                    // The spinner is dismissed 200 ms after the ad appears rather than at once.
                    handler.postDelayed({ hideDialogLoading() }, 200)
                    Log.d(TAG, "onAdShow: ")
                    Constance.checkInter = true
                    onAdShow.invoke()
                    // The cooldown is restarted on both show and close, so it counts from the
                    // later of the two; fail and off leave it alone, so the next call can try
                    // again at once.
                    Constance.timeLastShowAd = System.currentTimeMillis()
                }

                override fun onAdClose(adType: String) {
                    hideDialogLoading()
                    Constance.timeLastShowAd = System.currentTimeMillis()
                    Constance.checkInter = true
                    Log.d(TAG, "onAdClose: ")
                    onAdClose.invoke()

                }

                override fun onAdFailToLoad(messageError: String) {
                    Constance.checkInter = true
                    hideDialogLoading()
                    Log.d(TAG, "onAdFailToLoad: $messageError")
                    onAdFailToLoad.invoke()
                }

                override fun onAdOff() {
                    Log.d(TAG, "onAdOff: ")
                    hideDialogLoading()
                    onAdOff.invoke()
                }
                override fun onAdClick() {
                    super.onAdClick()
                    Constance.checkInter = true
                    Tracking.logParams("ad_click_custom"){
                        param("ad_format","ad_interstitial")
                    }
                }

                override fun onPaidEvent(params: Bundle) {
                    super.onPaidEvent(params)
                    // The screen names are added to the paid-event bundle before it goes to
                    // revenue totals and tracking.
                    params.putString("previous_screen",screenName())
                    params.putString("next_screen",nextString)
                    logDailyAdRevenue(params)
                    Tracking.logEvent("show_ad_interstitial",params)
                }

            })
        }
    }

    //====================NATIVE=========================================
    fun showAdsNative(spaceName: String, viewGroup: ViewGroup,view: View)  {
        // Puts an already loaded native ad into viewGroup using view as its layout; a failure is
        // only logged.
        AdsController.getInstance().showLoadedAd(spaceName,null,viewGroup,view,null,0L,object :
            AdCallback {

            override fun onAdShow(network: String, adtype: String) {
            }

            override fun onAdClose(adType: String) {
                Constance.checkInter = true
            }

            override fun onAdFailToLoad(messageError: String) {
                Log.d("ads123", "fal")
            }
            override fun onAdOff() {
                Constance.checkInter = true
            }
            override fun onAdClick() {
                super.onAdClick()
                Constance.checkInter = true
                Tracking.logParams("ad_click_custom"){
                    param("ad_format","ad_native")
                }
            }
            override fun onPaidEvent(params: Bundle) {
                super.onPaidEvent(params)
                params.putString("current_screen",screenName())
                Tracking.logEvent("show_ad_native",params)
                logDailyAdRevenue(params)
            }
        }) }

    /**
     * Same as showAdsNative, but a failure is passed to the caller, which can then react, for
     * example by hiding the ad container.
     */
    fun showPreloadAdsNative(spaceName: String, viewGroup: ViewGroup,view: View,onAdFailToLoad : ()-> Unit)  {
        AdsController.getInstance().showLoadedAd(spaceName,null,viewGroup,view,null,0L,object :
            AdCallback {

            override fun onAdShow(network: String, adtype: String) {
            }
            override fun onAdClose(adType: String) {
                Constance.checkInter = true
            }

            override fun onAdFailToLoad(messageError: String) {
                onAdFailToLoad.invoke()
            }

            override fun onAdOff() {
                Constance.checkInter = true
            }

            override fun onAdClick() {
                super.onAdClick()
                Constance.checkInter = true
                Tracking.logParams("ad_click_custom"){
                    param("ad_format","ad_native")
                }

            }
            override fun onPaidEvent(params: Bundle) {
                super.onPaidEvent(params)
                params.putString("current_screen",screenName())
                Tracking.logEvent("show_ad_native",params)
                Log.i("đâsdasdasdasdasdas","${screenName()}")
                logDailyAdRevenue(params)
            }
        })
    }


    //====================END NATIVE=====================================

    //===================BANNER==========================================
    fun showAdsBanner(spaceName: String, viewGroup: ViewGroup,view: View)  {
        Log.e("TAG", "loadBanner: $spaceName")
        // showLoadedAd is called only when checkAD returns one of the states listed below.
        val ad = AdsController.getInstance().checkAD(spaceName)
        if(ad== StateLoadAd.LOADING || ad == StateLoadAd.SUCCESS || ad == StateLoadAd.FAILED || StateLoadAd.HAS_BEEN_OPENED == ad || ad == StateLoadAd.NONE || ad == StateLoadAd.NULL ) {
            AdsController.getInstance().showLoadedAd(spaceName, null, viewGroup, null, null, 0L, object :
                    AdCallback {

                override fun onAdShow(network: String, adtype: String) {
                }

                override fun onAdClose(adType: String) {
                    Constance.checkInter = true
                }

                override fun onAdFailToLoad(messageError: String) {
                }

                override fun onAdOff() {
                    Constance.checkInter = true
                }

                override fun onAdClick() {
                    super.onAdClick()
                    Constance.checkInter = true
                    Tracking.logParams("ad_click_custom"){
                        param("ad_format","ad_banner")
                    }
                }

                // Unlike the native and interstitial helpers, banner paid events are tracked but
                // not added to the revenue total.
                override fun onPaidEvent(params: Bundle) {
                    super.onPaidEvent(params)
                    params.putString("current_screen",screenName())
                    Tracking.logEvent("show_ad_banner",params)
                }
            })
        }
    }

    //==============END BANNER=======================================
    fun Context.showDialogLoadingAd(): Dialog {
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.dialog_ads_new, null)
        val dialogAdsNewBinding = DialogAdsNewBinding.bind(view)

        val dialog = AlertDialog.Builder(this)
            .setView(view)
            .setCancelable(false).create()
       val anim =RotateAnimation(0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
         anim.setInterpolator(LinearInterpolator())
        anim.setDuration(1500L)
        anim.setFillEnabled(true)
        anim.setRepeatCount(Animation.INFINITE)//số lần lặp lại của animation
        anim.setFillAfter(true)
        dialogAdsNewBinding.spinKit.startAnimation(anim)
       dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!dialog.isShowing) dialog.show()
        return dialog
    }

    companion object {
        private const val TAG = "BaseFragment"
    }

    /**
     * The visit timer for onPause starts here, and the current screen name is recorded for
     * tracking.
     */
    override fun onResume() {
        super.onResume()
        timeOpenScreen = System.currentTimeMillis()
        // checkInter is set to true only on the "Splash" and "AgreePolicy" screens and to false
        // everywhere else; the ad callbacks set it back to true.
        Constance.checkInter = screenName() == "Splash" || screenName() == "AgreePolicy"
        Tracking.nameNow = screenName()
    }

    // Logging hooks that currently do nothing.
    fun logEvent(eventName: String) {
    }

    fun logEvent(eventName: String, bundle: Bundle) {
    }

    fun logParams(trackingName: String, block: ParametersBuilder.() -> Unit) {
    }

    fun logView(eventName: String) {
    }
}
