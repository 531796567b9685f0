package m.tech.baseclean.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import m.tech.baseclean.R

/**
 * Runs action on the main thread after delay ms. An exception thrown by action is swallowed.
 */
fun safeDelay(delay: Long, action: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed({
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }, delay)
}

fun convertDpToPx(context: Context, dp: Int): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        context.resources.displayMetrics
    ).toInt()
}

/**
 * Same as convertDpToPx(context, dp). Its own JVM name keeps it apart from that function, which
 * has the same JVM signature.
 */
@JvmName("convertDpToPxOf")
fun Context.convertDpToPx(dp: Int): Int = convertDpToPx(this, dp)

fun haveNetworkConnection(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        ?: return false
    return cm.activeNetworkInfo?.isConnected == true
}

/**
 * Starts intent; outside an Activity it opens a new task. With no app to handle it, nothing
 * happens.
 */
private fun Context.startIntent(intent: Intent) {
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

fun Context.openBrowser(url: String) {
    startIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/**
 * Shares a text with the app's store link, built from the package name.
 */
fun Context.sendShareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    intent.putExtra(
        Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=$packageName"
    )
    startIntent(Intent.createChooser(intent, getString(R.string.app_name)))
}

/**
 * Opens an email app addressed to addresses with the subject and body filled in.
 */
fun Context.sendEmailMore(addresses: Array<String>, subject: String, content: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    intent.putExtra(Intent.EXTRA_EMAIL, addresses)
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, content)
    startIntent(intent)
}
