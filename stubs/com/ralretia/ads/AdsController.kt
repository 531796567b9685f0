// Stand-in for the maker's ad library (com.ralretia.ads), which is not published anywhere this
// build can reach. An ad service with no ads: it keeps the load state of each ad space (a preload
// ends FAILED at once, since there is nothing to load) and answers every show request with
// onAdFailToLoad("no ad service") on the main thread, so each caller's flow goes on as it does
// when an ad fails. It shows nothing, touches no view and never reports a click or revenue.
package com.ralretia.ads

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ralretia.ads.utils.StateLoadAd

class AdsController private constructor() {

    /** Set by the app after its purchase check; the stand-in has no ad to withhold either way. */
    var isPremium = false

    private val states = HashMap<String, StateLoadAd>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun getStatusPreload(spaceName: String): StateLoadAd = states[spaceName] ?: StateLoadAd.NONE

    fun checkAD(spaceName: String): StateLoadAd = getStatusPreload(spaceName)

    fun preload(spaceName: String) {
        states[spaceName] = StateLoadAd.FAILED
    }

    fun preload(spaceName: String, callback: PreloadCallback) {
        preload(spaceName)
        mainHandler.post { callback.onLoadFail() }
    }

    fun loadAndShow(
        spaceName: String,
        isReward: Boolean,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        lifecycle: Lifecycle,
        timeout: Long,
        callback: AdCallback
    ) {
        preload(spaceName)
        failLater(lifecycle, callback)
    }

    fun show(
        spaceName: String,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        lifecycle: Lifecycle,
        timeout: Long,
        delay: Long,
        callback: AdCallback
    ) {
        failLater(lifecycle, callback)
    }

    fun showLoadedAd(
        spaceName: String,
        arg1: Any?,
        container: ViewGroup,
        nativeView: View?,
        arg4: Any?,
        timeout: Long,
        callback: AdCallback
    ) {
        preload(spaceName)
        failLater(null, callback)
    }

    // The answer comes on the main thread after the call returns, as an ad service's would; a
    // screen already destroyed gets none.
    private fun failLater(lifecycle: Lifecycle?, callback: AdCallback) {
        mainHandler.post {
            if (lifecycle?.currentState != Lifecycle.State.DESTROYED) {
                callback.onAdFailToLoad(NO_AD_SERVICE)
            }
        }
    }

    companion object {
        private const val NO_AD_SERVICE = "no ad service"

        @JvmField
        val instance = AdsController()

        @JvmStatic
        fun getInstance(): AdsController = instance
    }
}
