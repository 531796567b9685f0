/*
 * Collects the trending flow with fetching turned on and republishes the outcome as LiveData.
 * Loading states are ignored, so observers only ever receive complete lists.
 */
package m.tech.baseclean.framework.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.business.interactors.GetDummiesOneTimeUseCase
import m.tech.baseclean.business.interactors.GetDummiesUseCase
import m.tech.baseclean.business.interactors.GetTrending

/**
 * Shared by every screen of the activity. trendingData gets the synced list, or the cached list
 * (possibly empty) when the fetch fails.
 */
@HiltViewModel
class CommonViewModel @Inject constructor(
    private val savedStateHandler: SavedStateHandle,
    private val getDummiesUseCase: GetDummiesUseCase,
    private val getTrending: GetTrending,
    private val getDummiesOneTimeUseCase: GetDummiesOneTimeUseCase,
) : ViewModel() {

    private val _trendingData = MutableLiveData<List<TrendingModel>>()
    /**
     * Read-only view of the list. Only this ViewModel posts to it.
     */
    val trendingData: LiveData<List<TrendingModel>> = _trendingData

    /**
     * Each call starts a new collection. Calls made close together run at the same time, and
     * whichever posts last determines the value.
     */
    fun getTrending() {
        viewModelScope.launch {
            // collect suspends until the flow completes. The collection is cancelled with
            // viewModelScope when the ViewModel is cleared.
            getTrending.invoke(isFetch = true).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> _trendingData.postValue(dataState.data)
                    is DataState.Error -> _trendingData.postValue(dataState.data ?: emptyList())
                    is DataState.Loading -> Unit
                }
            }
        }
    }
}
