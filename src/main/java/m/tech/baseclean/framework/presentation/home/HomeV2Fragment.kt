/*
 * Home screen that builds its child screens (trending, my work, setting, plus a second trending
 * instance) once at construction, all sharing the injected PrefUtil, and tracks which one is shown
 * with an integer code. In init, setup runs first: click listeners and page setup, then the stored
 * code is applied, then the callbacks. Last, receiveActiveFragment lets launch arguments or a
 * later fragment result replace that choice. Permissions are checked again on every resume.
 */
package m.tech.baseclean.framework.presentation.home

import android.util.Log
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import dagger.hilt.android.AndroidEntryPoint
import m.tech.baseclean.databinding.FragmentHomeV2Binding
import m.tech.baseclean.framework.presentation.common.BaseFragment
import m.tech.baseclean.framework.presentation.home.adapter.HomeAdapter
import m.tech.baseclean.framework.presentation.my_work.MyWorkFragment
import m.tech.baseclean.framework.presentation.setting.SettingFragment
import m.tech.baseclean.framework.presentation.trending.TrendingFragment
import m.tech.baseclean.util.PrefUtil

@AndroidEntryPoint
class HomeV2Fragment(val prefUtil: PrefUtil) : BaseFragment<FragmentHomeV2Binding>(FragmentHomeV2Binding::inflate) {

    /**
     * These integer codes are the values passed to setActiveFragment and carried in bundles under
     * KEY_ACTIVE_FRAGMENT.
     */
    companion object {
        const val ACTIVE_TRENDING: Int = 1
        const val ACTIVE_MY_WORK: Int = 2
        const val ACTIVE_MY_SETTING: Int = 3
        const val KEY_ACTIVE_FRAGMENT = "KEY_ACTIVE_FRAGMENT"
        const val KEY_RESULT_FRAGMENT = "KEY_ACTIVE_FRAGMENT"
    }



    var doubleBackToExitPressedOnce = false

    var adapter: HomeAdapter? = null
    val trendingFragment = TrendingFragment(prefUtil)
    val myWorkFragment = MyWorkFragment(prefUtil)
    val homeFragment = TrendingFragment(prefUtil)
    val settingFragment = SettingFragment(prefUtil)

    /**
     * Starts on trending and keeps its value while this instance lives, so a recreated view
     * reopens the last tab unless arguments say otherwise.
     */
    var currentActiveFragment: Int = ACTIVE_TRENDING


    override fun onResume() {
        super.onResume()
        initPermission()
    }


    override fun init(view: View) {
        initClickListener()
        initViewPage()
        setActiveFragment(currentActiveFragment)
        setCallbackMyWork()
        setCallbackSetting()
        setCallbackTrending()
        receiveActiveFragment()
    }

    private fun receiveActiveFragment() {
        // Arguments are applied once and then cleared, so a later init falls back to
        // currentActiveFragment instead of forcing the launch tab again. A missing key reads as 0,
        // which matches none of the ACTIVE_ codes.
        arguments?.let {
            setActiveFragment(it.getInt(KEY_ACTIVE_FRAGMENT))
            Log.d("vveei", "receiveActiveFragment:1 ${it.getInt(KEY_ACTIVE_FRAGMENT)}")
            arguments?.clear()
        } ?: run {
            Log.d("vveei", "receiveActiveFragment:2 $currentActiveFragment")
            setActiveFragment(currentActiveFragment)
        }
        // This stays registered, so each result posted under this key switches the tab again, even
        // after the arguments were used.
        setFragmentResultListener(KEY_RESULT_FRAGMENT) { _, bundle ->
            Log.d("vveei", "receiveActiveFragment:2 ${bundle.getInt(KEY_ACTIVE_FRAGMENT)}")
            setActiveFragment(bundle.getInt(KEY_ACTIVE_FRAGMENT))
        }
    }

    override fun screenName(): String = "open_screen_3"
    override fun subscribeObserver(view: View) {}
}
