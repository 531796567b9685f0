/*
 * Returns the time-warp repository's stream of trending entries, with each emission wrapped in
 * DataState.
 */
package m.tech.baseclean.business.interactors

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.data.repository.TimeWarpRepository
import m.tech.baseclean.business.domain.TrendingModel

class GetTrending @Inject constructor(
    private val timeWarpRepository: TimeWarpRepository,
) {
    /**
     * The flag is passed through unchanged; this class adds no logic of its own.
     */
    suspend fun invoke(isFetch: Boolean): Flow<DataState<List<TrendingModel>>> {
        return timeWarpRepository.getTrending(isFetch)
    }
}
