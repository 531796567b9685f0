/*
 * Maps a fragment class name to a constructor call that passes in the shared PrefUtil. Names it
 * does not list go to FragmentFactory's reflective path.
 */
package m.tech.baseclean.framework.presentation.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import m.tech.baseclean.framework.presentation.home.HomeFragment
import m.tech.baseclean.framework.presentation.home.HomeV2Fragment
import m.tech.baseclean.framework.presentation.my_work.MyWorkFragment
import m.tech.baseclean.framework.presentation.preview.PreviewFragment
import m.tech.baseclean.framework.presentation.preview_split.PreviewSplitFragment
import m.tech.baseclean.framework.presentation.save_and_share.SaveAndShareFragment
import m.tech.baseclean.framework.presentation.save_and_share_split.SaveAndShareSplitFragment
import m.tech.baseclean.framework.presentation.scan.ScanFragment
import m.tech.baseclean.framework.presentation.scan_split.ScanSplitFragment
import m.tech.baseclean.framework.presentation.setting.SettingFragment
import m.tech.baseclean.framework.presentation.splash.PolicyFoFragment
import m.tech.baseclean.framework.presentation.splash.SplashFragment
import m.tech.baseclean.framework.presentation.tips.TipsFragment
import m.tech.baseclean.framework.presentation.trending.TrendingFragment
import m.tech.baseclean.framework.presentation.trending_detail.TrendingDetailFragment
import m.tech.baseclean.util.PrefUtil

/**
 * Every screen takes PrefUtil in its constructor, so the nav host's fragment manager creates them
 * here. Any other class goes to the default no-argument path.
 */
class MainFragmentFactory @Inject constructor(
    private val glide: RequestManager,
    private val prefUtil: PrefUtil
) : FragmentFactory() {

    /**
     * The fragment manager calls this both when it first navigates and when it recreates fragments
     * after a configuration change or process death. A screen built here therefore gets prefUtil
     * again on restore.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matching uses the exact name from Class.getName. A subclass, or any screen not listed,
        // falls through to super.instantiate, which needs a public no-argument constructor and
        // throws if there is none.
        return when (className) {
            // Each branch builds a new instance, and all of them receive the same prefUtil object
            // that was injected into this factory.
            HomeFragment::class.java.name -> HomeFragment(prefUtil)
            HomeV2Fragment::class.java.name -> HomeV2Fragment(prefUtil)
            MyWorkFragment::class.java.name -> MyWorkFragment(prefUtil)
            PreviewFragment::class.java.name -> PreviewFragment(prefUtil)
            PreviewSplitFragment::class.java.name -> PreviewSplitFragment(prefUtil)
            SaveAndShareFragment::class.java.name -> SaveAndShareFragment(prefUtil)
            SaveAndShareSplitFragment::class.java.name -> SaveAndShareSplitFragment(prefUtil)
            ScanFragment::class.java.name -> ScanFragment(prefUtil)
            ScanSplitFragment::class.java.name -> ScanSplitFragment(prefUtil)
            SettingFragment::class.java.name -> SettingFragment(prefUtil)
            // While prefUtil.isF0 holds, MainActivity makes the policy screen the start
            // destination, so this branch builds the first screen.
            PolicyFoFragment::class.java.name -> PolicyFoFragment(prefUtil)
            // Otherwise the splash is the start destination and is built here first.
            SplashFragment::class.java.name -> SplashFragment(prefUtil)
            TipsFragment::class.java.name -> TipsFragment(prefUtil)
            TrendingFragment::class.java.name -> TrendingFragment(prefUtil)
            TrendingDetailFragment::class.java.name -> TrendingDetailFragment(prefUtil)
            else -> super.instantiate(classLoader, className)
        }
    }
}
