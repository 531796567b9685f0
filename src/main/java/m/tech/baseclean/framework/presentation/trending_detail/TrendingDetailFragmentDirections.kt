/*
 * Builds the NavDirections for the two navigation actions that leave the trending detail screen;
 * neither action passes arguments, and the class is used only through its companion.
 */
package m.tech.baseclean.framework.presentation.trending_detail

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import m.tech.baseclean.R

class TrendingDetailFragmentDirections private constructor() {
    companion object {
        fun actionTrendingDetailFragmentToScanSplitFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trendingDetailFragment_to_scanSplitFragment)

        fun actionTrendingDetailFragmentToScanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_trendingDetailFragment_to_scanFragment)
    }
}
