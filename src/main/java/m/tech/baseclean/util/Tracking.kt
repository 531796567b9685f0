/*
 * Sends analytics events to Firebase Analytics from one singleton. Each event name is trimmed and
 * has spaces and double underscores turned into underscores, and names and parameters are echoed
 * to Logcat, with logLine printing a separator after five quiet seconds. Screen views go through
 * logScreen, which compares currentNameScreen with lastNameScreen and logs a transition event
 * carrying the previous screen and engagement time. Callers must then invoke setLastScreen to
 * advance lastNameScreen, or later screens keep reporting the same previous screen.
 */
package m.tech.baseclean.util

import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object Tracking {

    private val logger: FirebaseAnalytics = Firebase.analytics

    /**
     * Starts as the literal text "null", so the first logged screen reports previous_screen as
     * "null"; it changes only in setLastScreen.
     */
    var lastNameScreen = "null"

    var currentNameScreen = "null"

    /**
     * Read by logScreen; while true, every screen view also logs the edit event.
     */
    var isSplash = false

    fun logParams(
        trackingName: String,
        block: ParametersBuilder.() -> Unit,
    ) {
        logLine()
        // Double underscores are replaced before spaces, so "a _b" becomes "a__b" here; a name
        // passed through logEvent(event, param, value) is normalized twice and ends as "a_b".
        val adName = trackingName
            .trim()
            .replace("__", "_")
            .replace(" ", "_")

        // The caller's block fills the builder, and its bundle is logged key by key before being
        // sent.
        val builder = ParametersBuilder()
        builder.block()
        val p = builder.bundle
        p.keySet().forEach {
            Log.e("Tracking", "param: [$it = ${p[it]}]")
        }

        logger.logEvent(adName, p)

        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")
    }

    /**
     * Normalizes the name, then hands it to logParams, which normalizes it again and calls logLine
     * again; that second call comes within five seconds, so it prints no extra separator.
     */
    fun logEvent(event: String, param: String, value: String) {
        logLine()
        val adName = event
            .trim()
            .replace("__", "_")
            .replace(" ", "_")

        Log.e("Tracking", "logEvent:| $adName")
        Log.e("Tracking", "             |")
        Log.e("Tracking", "             |")
        Log.e("Tracking", "             v")

        logParams(adName) {
            this.param(param, value)
        }
    }

    /**
     * Spaces are replaced before double underscores, so "a _b" becomes "a_b" in one pass; the
     * event carries no parameters.
     */
    fun logEvent(
        eventName: String,
    ) {
        logLine()
        val adName = eventName
            .trim()
            .replace(" ", "_")
            .trim()
            .replace("__", "_")


        Log.e("Tracking", "logEvent: $adName")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")

        logger.logEvent(adName, Bundle.EMPTY)
    }

    /**
     * Uses the same normalization as the parameterless overload and forwards the caller's bundle
     * as given.
     */
    fun logEvent(
        eventName: String,
        bundle: Bundle,
    ) {
        logLine()
        val adName = eventName
            .trim()
            .replace(" ", "_")
            .trim()
            .replace("__", "_")


        Log.e("Tracking", "logEvent: $adName")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        |")
        Log.e("Tracking", "        v")

        logger.logEvent(adName, bundle)
    }

    var nameNow = "open_screen_3"

    /**
     * Does nothing for a null name. The event is sent under the raw screen name, which logParams
     * normalizes; adName is only printed. For example, with lastNameScreen "open_screen_1", a call
     * with "open_screen_6" and 1200 sends open_screen_6 with previous_screen "open_screen_1" and
     * engagement_time "1200".
     */
    fun logScreen(
        screenName: String?,
        timeUsedScreen: Long,
    ) {
        Log.d("Naoo", "1: $screenName")
        screenName?.run {
            Log.d("Naoo", "2: $this")
            Log.d("Naoo", "3: $lastNameScreen")
            logLine()
            val adName = this
                .trim()
                .replace("__", "_")
                .replace(" ", "_")

            Log.e("Tracking", "logView: $adName")
            Log.e("Tracking", "        |")
            Log.e("Tracking", "        |")
            Log.e("Tracking", "        v")

            currentNameScreen = this

            // lastNameScreen is not updated here, so calling again with the same screen before
            // setLastScreen logs the transition a second time.
            if(currentNameScreen != lastNameScreen){
                logParams(currentNameScreen){
                    param( previous_screen, lastNameScreen)
                    param( engagement_time, timeUsedScreen.toString())
                }
                Log.i("namvlvlvlvlvlvl", "3: $lastNameScreen")
                Log.i("namvlvlvlvlvlvl", "$timeUsedScreen")
            }


            // Logs the edit event whatever the screen name, with previous_screen fixed to "null".
            if (isSplash) {
                Log.d("Vllllllll", "3: $lastNameScreen")
                Log.d("Vllllllll", "$timeUsedScreen")
                logParams(edit){
                    param( previous_screen, "null")
                    param( engagement_time, timeUsedScreen.toString())
                }
            }
        }

    }

    fun logScreenCustom(
        screenName: String?,
    ) {

    }

    /**
     * Starting at 0 makes the first logLine call always print the separator.
     */
    private var lastTimeLogLine = 0L

    // Prints a separator when more than 5 seconds passed since the last log line
    private fun logLine() {
        if (System.currentTimeMillis() - lastTimeLogLine > 5000) {
            Log.e("Tracking", "        ")
            Log.e("Tracking", "        ")
            Log.e("Tracking", "_______________________________________________________")
            Log.e("Tracking", "        ")
            Log.e("Tracking", "        ")
        }
        lastTimeLogLine = System.currentTimeMillis()
    }

    /**
     * Copies currentNameScreen into lastNameScreen; the inequality check only skips a redundant
     * assignment.
     */
    fun setLastScreen() {
        if (lastNameScreen != currentNameScreen) lastNameScreen = currentNameScreen
    }

    /**
     * Parameter keys used in bundles built by logParams.
     */
    const val engagement_time = "engagement_time"
    const val default = "default"

    const val show_ad_open_ads = "show_ad_open_ads"
    const val show_ad_native = "show_ad_native"
    const val show_ad_interstitial = "show_ad_interstitial"
    const val show_ad_banner = "show_ad_banner"

    const val ad_click_custom = "ad_click_custom"

    const val ad_format = "ad_format"
    const val in_background = "in_background"
    const val previous_screen = "previous_screen"
    const val current_screen = "current_screen"
    const val next_screen = "next_screen"

    /**
     * Screen names mapped to the event names that logScreen compares and sends.
     */
    const val splash = "open_screen_1"
    const val home = "open_screen_6"
    const val edit = "open_screen_2"
    const val history = "open_screen_3"
    const val template = "open_screen_4"
    const val preview = "open_screen_5"
    const val setting = "open_screen_7"

    /**
     * Button and feature event names, grouped by the screen they belong to.
     */
    const val hit_x_button_screen_preview = "hit_5_1"

    const val hit_start_now_button_screen_edit = "hit_2_6"

    const val hit_history_button_screen_home = "hit_6_1"
    const val hit_template_button_screen_home = "hit_6_2"
    const val hit_setting_button_screen_home = "hit_6_3"
    const val hit_create_button_screen_home = "hit_6_4"
    const val hit_choose_template_screen_home = "hit_6_5"

    const val blink_feature_edit = "hit_2_1"
    const val color_feature_edit = "hit_2_2"
    const val custom_font_feature_edit = "hit_2_3"
    const val speed_feature_edit = "hit_2_4"
    const val play_mode_button_edit = "hit_2_8"

    const val edit_button_history = "hit_3_1"
    const val delete_button_history = "hit_3_2"
    const val back_button_history = "hit_3_3"
    const val preview_button_history = "hit_3_4"

    const val preview_button_template = "hit_4_1"
    const val edit_button_template = "hit_4_2"
    const val back_button_template = "hit_4_3"

}
