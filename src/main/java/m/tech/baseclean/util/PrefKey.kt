/*
 * Runs a one-time install-referrer lookup for MainActivity. initCampaign calls
 * checkInstallReferrer, which returns early if the activity's private preferences already hold
 * true under prefKey. Otherwise it builds an InstallReferrerClient and starts the connection on
 * the shared single-thread executor. When setup reports OK, the referrer string is read and
 * logged, then posted to the main thread as a synthetic install-referrer intent for
 * CampaignTrackingReceiver, and after that the flag is stored so later launches skip the check. A
 * RemoteException or any other response code ends the connection without storing the flag, so the
 * lookup is tried again on the next call.
 */
package m.tech.baseclean.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.analytics.CampaignTrackingReceiver
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import m.tech.baseclean.framework.MainActivity

/**
 * The same key is read by the early-return check and written after a successful lookup, both
 * through getPreferences, so it lives in the activity's own preference file.
 */
const val prefKey = "checkedInstallReferrer"

// One background thread serves every check, so repeated checks do not leave idle threads behind.
private val backgroundExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }

fun MainActivity.getBackgroundExecutor(): Executor {
    return backgroundExecutor
}

fun MainActivity.initCampaign() {
    checkInstallReferrer()
}

private fun MainActivity.checkInstallReferrer() {
    // Only check install referrer once.
    if (getPreferences(Context.MODE_PRIVATE).getBoolean(prefKey, false)) {
        return
    }

    val referrerClient = InstallReferrerClient.newBuilder(this).build()

    getBackgroundExecutor().execute {
        getInstallReferrerFromClient(this, referrerClient)
    }
}

private fun getInstallReferrerFromClient(
    activity: MainActivity,
    referrerClient: InstallReferrerClient
) {
    referrerClient.startConnection(object : InstallReferrerStateListener {

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {

                    val response: ReferrerDetails = try {
                        referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        referrerClient.endConnection()
                        return
                    }

                    val referrerUrl: String = response.installReferrer
                    Log.d("AppDebug", " Url " + referrerUrl)
                    trackInstallReferrer(activity, referrerUrl)

                    // apply writes asynchronously, and this runs right after the tracking work is
                    // posted, not after the receiver has handled it.
                    activity.getPreferences(Context.MODE_PRIVATE)
                        .edit().putBoolean(prefKey, true).apply()
                    referrerClient.endConnection()
                }
                else -> referrerClient.endConnection()
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
        }
    })
}

private fun trackInstallReferrer(activity: MainActivity, referrerUrl: String) {
    // Posting to the activity's main looper runs the receiver on the main thread, whichever thread
    // delivers the setup callback.
    Handler(activity.mainLooper).post({
        val receiver = CampaignTrackingReceiver()
        // Builds the broadcast the receiver would normally get, with the raw referrer string under
        // the "referrer" extra.
        val intent = Intent("com.android.vending.INSTALL_REFERRER")
        intent.putExtra("referrer", referrerUrl)
        receiver.onReceive(activity.applicationContext, intent)
    })
}
