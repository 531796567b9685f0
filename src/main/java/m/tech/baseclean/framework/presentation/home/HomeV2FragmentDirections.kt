/*
 * Builds the navigation actions that leave the home screen. Only the trending-detail action
 * carries data: an int id put in the Bundle under "idTrending". The scan, split-scan and setting
 * actions are bare action ids. The constructor is private, so callers use the companion factories.
 */
package m.tech.baseclean.framework.presentation.home

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import m.tech.baseclean.R

class HomeV2FragmentDirections private constructor() {
  /**
   * As a data class, two of these are equal when their idTrending values match.
   */
  private data class ActionHomeV2FragmentToTrendingDetailFragment(
    val idTrending: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeV2Fragment_to_trendingDetailFragment

    /**
     * Each call builds a fresh Bundle from the stored id.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("idTrending", this.idTrending)
        return result
      }
  }

  companion object {
    fun actionHomeV2FragmentToTrendingDetailFragment(idTrending: Int): NavDirections =
        ActionHomeV2FragmentToTrendingDetailFragment(idTrending)

    fun actionHomeV2FragmentToScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeV2Fragment_to_scanFragment)

    fun actionHomeV2FragmentToScanSplitFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeV2Fragment_to_scanSplitFragment)

    fun actionHomeV2FragmentToSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeV2Fragment_to_settingFragment)
  }
}
