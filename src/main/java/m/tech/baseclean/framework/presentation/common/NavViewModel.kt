/*
 * Holds no state; Hilt provides it through the no-argument injected constructor.
 */
package m.tech.baseclean.framework.presentation.common

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NavViewModel @Inject constructor() : ViewModel()
