/*
 * Holds a process-wide singleton of fixed keys and shared mutable settings used across screens:
 * product IDs, ad and purchase placement names, display prices, counters, ad timing values and
 * premium/ad display flags. The var fields are plain in-memory properties that any caller can
 * change, are not synchronized and start from these defaults again in each new process.
 */
package m.tech.baseclean.util

import android.os.Environment
import java.io.File

object Constance {
    const val IAP_AFTER_REWARDS = "IAP_AfterRewards"
    const val IAP_SPLIT_SCAN_ICON = "IAP_SplitScan_Icon"
    const val IAP_SCAN_ICON = "IAP_Scan_Icon"
    const val IAP_TIPS_ICON = "IAP_Tips_Icon"
    const val IAP_SETTING_BANNER = "IAP_Setting_Banner"
    const val IAP_HOME_ICON = "IAP_Home_Icon"
    const val IAP_MY_WORK_ICON = "IAP_MyWork_Icon"
    const val IAP_RESUME_APP = "IAP_ResumeApp"
    const val SKU_PREMIUM = "iapforever"
    const val SKU_PREMIUM_FAKE = "iapgiagach"

    /**
     * Prices are display strings kept mutable so other code can replace the defaults.
     */
    var PRICE_OLD = "5$"
    var PRICE = "2$"
    var photoCount = 0
    var videoCount = 0
    var shareCount = 0
    var flashCount = 0

    var timeLastShowAd = 0L
    var timeLimitedAD = 13000L

    var checkInter = false

    val EMAIL_FEEDBACK = "support@feedback.example"

    var isShowRate = false
    var allowShowRate = true

    var isPremium = false
    var showOpenApp = true
    var isShowingOpenAd = false
    var fromTrending = false
    var isShowIap = false
    var isRecordVideoOrPhoto = false


    //ID show IAP
    var iapName = ""

    var allowShowIapResume = true
    var showInterIdChung = 0

    var opAdsHome = "op1"


    const val FOLDER_NAME = "TimeWarpScan"
    /**
     * Computed once when the object is first accessed, as the public DCIM directory path followed
     * by a separator and FOLDER_NAME.
     */
    val FOLDER_PATH: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + File.separator + FOLDER_NAME

    var newAds = true
}
