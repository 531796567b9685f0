/*
 * Exposes the one navigation action from this screen to the scan screen, which carries no
 * arguments; the private constructor leaves only the companion factory.
 */
package m.tech.baseclean.framework.presentation.save_and_share_split

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import m.tech.baseclean.R

class SaveAndShareSplitFragmentDirections private constructor() {
    companion object {
        fun actionSaveAndShareSplitFragmentToScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_saveAndShareSplitFragment_to_scanFragment)
    }
}
