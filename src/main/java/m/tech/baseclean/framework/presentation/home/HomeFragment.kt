/*
 * Home screen: init fills the ad area, logs a show event and attaches click handlers one second
 * later; onResume may show a rate prompt, guarded by shared Constance flags and a stored
 * preference.
 */
package m.tech.baseclean.framework.presentation.home

import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.databinding.FragmentHomeBinding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.util.Constance
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.showRate

@AndroidEntryPoint
class HomeFragment(val prefUtil: PrefUtil) :
    BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {


    override fun init(view: View) {
        loadNativeHome()
        view.postDelayed({
            initOnClick()
        }, 1000)
        logEvent("Home_Show")
    }

    override fun onResume() {
        super.onResume()
        // Both Constance flags are cleared before the prompt so later resumes skip it; the stored
        // preference is cleared only when showRate invokes its callback.
        if (Constance.isShowRate && Constance.allowShowRate && prefUtil.isShowRate) {
            Constance.isShowRate = false
            Constance.allowShowRate = false
            context?.showRate(
                lifecycle
            ) {
                prefUtil.isShowRate = false
            }
        }
    }

    override fun subscribeObserver(view: View) {

    }

    override fun screenName(): String {
        return "open_screen_3"
    }


    companion object {
        const val TAG = "AppDebug"
    }


}
