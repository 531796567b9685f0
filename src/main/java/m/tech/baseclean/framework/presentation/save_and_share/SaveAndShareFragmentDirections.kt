/*
 * Exposes the single navigation action from this screen, which goes to the scan split screen and
 * carries no arguments.
 */
package m.tech.baseclean.framework.presentation.save_and_share

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import m.tech.baseclean.R

class SaveAndShareFragmentDirections private constructor() {
    companion object {
        fun actionSaveAndShareFragmentToScanSplitFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_saveAndShareFragment_to_scanSplitFragment)
        }
    }
}
