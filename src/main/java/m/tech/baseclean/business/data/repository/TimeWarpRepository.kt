/*
 * Gives trending models as a flow of loading, success or error states, taking an isFetch flag.
 */
package m.tech.baseclean.business.data.repository

import kotlinx.coroutines.flow.Flow
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.domain.TrendingModel

interface TimeWarpRepository {
    suspend fun getTrending(isFetch: Boolean): Flow<DataState<List<TrendingModel>>>
}
