/*
 * Keeps in-memory deeplink state: the received URI, screen keys and navigation flags.
 */
package m.tech.baseclean.util

object DeeplinkConst {
   var uriDeeplink = ""

   var TIPS_SCREEN = "tips"
   var SETTING_SCREEN = "setting"

   var isHaveDeeplink = false
   var isNavToTips = false
   var isNavToSetting = false
}
