/*
 * Provides argument-free `NavDirections` for the splash screen's two outgoing actions, to settings
 * and to the home screen. The private constructor leaves only the companion functions usable.
 */
package m.tech.baseclean.framework.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import m.tech.baseclean.R

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_settingFragment)

    fun actionSplashFragmentToHomeV2Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_homeV2Fragment)
  }
}
