/*
 * Settings screen built on BaseFragment: init wires click handlers and initIapBanner, then logs a
 * Setting_Show event; subscribeObserver observes nothing.
 */
package m.tech.baseclean.framework.presentation.setting

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.databinding.FragmentSettingBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.PrefUtil

@AndroidEntryPoint
class SettingFragment(val prefUtil: PrefUtil) :
  BaseFragment<FragmentSettingBinding>(FragmentSettingBinding::inflate) {

  /**
   * Nullable listener for nav-bar visibility and returning home; it stays null until assigned.
   */
  var callback: Callback? = null

  companion object {
    const val TAG = "AppDebug"
  }

  interface Callback {
    fun showNavBar(isShow: Boolean)

    fun onBacktoHome()
  }

  override fun init(view: View) {
    initOnClick()
    initIapBanner()
    logEvent("Setting_Show")
  }

  override fun screenName(): String = "open_screen_14"

  override fun subscribeObserver(view: View) {
  }
}
