package m.tech.baseclean.framework.presentation.common

import android.content.Context
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The activity's nav host. Its child fragment manager builds the screens through
 * MainFragmentFactory, set in onAttach, before NavHostFragment.onCreate creates the first screen.
 */
@AndroidEntryPoint
class MainNavHostFragment : Hilt_MainNavHostFragment() {

    @Inject
    lateinit var mainFragmentFactory: MainFragmentFactory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        childFragmentManager.fragmentFactory = mainFragmentFactory
    }
}
