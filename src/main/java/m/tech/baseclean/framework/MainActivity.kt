package m.tech.baseclean.framework

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import m.tech.baseclean.R
import m.tech.baseclean.databinding.ActivityMainBinding
import m.tech.baseclean.framework.presentation.common.DataStateChangeListener
import m.tech.baseclean.util.DeeplinkConst
import m.tech.baseclean.util.PrefUtil
import m.tech.baseclean.util.initCampaign

/**
 * The single activity. Its nav host shows the policy screen until it is agreed to (prefUtil.isF0),
 * the splash otherwise. A deep link names its route ("tips" or "setting") as the last path
 * segment or the host of the intent's data, and the splash reads it from DeeplinkConst.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), DataStateChangeListener {

    @Inject
    lateinit var prefUtil: PrefUtil

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityMainBinding.inflate(layoutInflater).root)
        readDeeplink()
        if (savedInstanceState == null) {
            val navController =
                (supportFragmentManager.findFragmentById(R.id.fragmentContainerMain) as NavHostFragment).navController
            navController.graph = navController.navInflater.inflate(R.xml.nav_graph).apply {
                startDestination = if (prefUtil.isF0) R.id.policyFoFragment else R.id.splashFragment
            }
        }
        initCampaign()
    }

    private fun readDeeplink() {
        val route = intent?.data?.let { it.lastPathSegment ?: it.host } ?: return
        if (route == DeeplinkConst.TIPS_SCREEN || route == DeeplinkConst.SETTING_SCREEN) {
            DeeplinkConst.uriDeeplink = route
            DeeplinkConst.isHaveDeeplink = true
        }
    }
}
