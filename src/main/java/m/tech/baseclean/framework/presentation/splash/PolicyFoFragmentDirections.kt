/*
 * Gives an argument-free `NavDirections` for leaving the policy screen to the splash screen. The
 * class itself cannot be instantiated.
 */
package m.tech.baseclean.framework.presentation.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import m.tech.baseclean.R

class PolicyFoFragmentDirections private constructor() {
  companion object {
    fun actionPolicyFoFragmentToSplashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_policyFoFragment_to_splashFragment)
  }
}
