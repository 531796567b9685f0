/*
 * Exposes one injected SharedPreferences and its Editor as typed properties. Each getter reads a
 * fixed key with a default, and each setter writes that key through the shared editor and calls
 * commit, so the value is saved before the setter returns. Because the class is a @Singleton,
 * every injected user shares this instance and its single editor. The defaults decide behaviour
 * when a key has never been written: isShowTutorialFirst, isShowRate and isF0 start true and the
 * other booleans false, the line speeds start at 15000, the resolutions at 2, the brightness
 * values at 0, and the timers at the string "0".
 */
package m.tech.baseclean.util

import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PrefUtil @Inject constructor(private val sharedPreferences: SharedPreferences,
                                   private val editor: SharedPreferences.Editor) {
    /**
     * Uses the key "iap", which is separate from the "isPremium" key below, so setting one leaves
     * the other unchanged.
     */
    var isIap: Boolean
        get() = sharedPreferences.getBoolean("iap", false)
        set(value) {
            editor.putBoolean("iap", value).commit()
        }


    var isShowTutorialFirst: Boolean
        get() = sharedPreferences.getBoolean("isShowTutorialFirst", true)
        set(value) {
            editor.putBoolean("isShowTutorialFirst", value).commit()
        }


    /**
     * Passing null to putString removes the key, so assigning null makes the getter return its
     * null default again.
     */
    var token: String?
        get() = sharedPreferences.getString("CachedToken", null)
        set(value) {
            editor.putString("CachedToken", value).commit()
        }
    var askDelete: Boolean
        get() = sharedPreferences.getBoolean("askDelete", false)
        set(value) {
            editor.putBoolean("askDelete", value).commit()
        }
    var brightness: Int
        get() = sharedPreferences.getInt("brightness", 0)
        set(value) {
            editor.putInt("brightness", value).commit()
        }

    /**
     * The Split variants use their own keys, so changing brightness, resolution or timer leaves
     * the matching Split value unchanged.
     */
    var brightnessSplit: Int
        get() = sharedPreferences.getInt("brightnessSplit", 0)
        set(value) {
            editor.putInt("brightnessSplit", value).commit()
        }

    var lineSpeed: Int
        get() = sharedPreferences.getInt("lineSpeed", 15000)
        set(value) {
            editor.putInt("lineSpeed", value).commit()
        }

    var lineSpeedRed: Int
        get() = sharedPreferences.getInt("lineSpeedRed", 15000)
        set(value) {
            editor.putInt("lineSpeedRed", value).commit()
        }

    var lineSpeedGreen: Int
        get() = sharedPreferences.getInt("lineSpeedGreen", 15000)
        set(value) {
            editor.putInt("lineSpeedGreen", value).commit()
        }


    var isShowRate: Boolean
        get() = sharedPreferences.getBoolean("isShowRate", true)
        set(value) {
            editor.putBoolean("isShowRate", value).commit()
        }


    var isF0: Boolean
        get() = sharedPreferences.getBoolean("isF0", true)
        set(value) {
            editor.putBoolean("isF0", value).commit()
        }

    var currentResolution: Int
        get() = sharedPreferences.getInt("currentResolution", 2)
        set(value) {
            editor.putInt("currentResolution", value).commit()
        }
    var currentResolutionSplit: Int
        get() = sharedPreferences.getInt("currentResolutionSplit", 2)
        set(value) {
            editor.putInt("currentResolutionSplit", value).commit()
        }

    /**
     * The timer is stored as a string rather than an int, so a timer that was never set reads as
     * the text "0", not as a number.
     */
    var currentTimer: String?
        get() = sharedPreferences.getString("currentTimer", "0")
        set(value) {
            editor.putString("currentTimer", value).commit()
        }

    var currentTimerSplit: String?
        get() = sharedPreferences.getString("currentTimerSplit", "0")
        set(value) {
            editor.putString("currentTimerSplit", value).commit()
        }

    var isPremium: Boolean
        get() = sharedPreferences.getBoolean("isPremium", false)
        set(value) {
            editor.putBoolean("isPremium", value).commit()
        }
}
