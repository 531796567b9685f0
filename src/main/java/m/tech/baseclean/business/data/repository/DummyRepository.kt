/*
 * Gives dummy models either as a flow of loading, success or error states, or as one plain list.
 */
package m.tech.baseclean.business.data.repository

import kotlinx.coroutines.flow.Flow
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.domain.DummyModel

interface DummyRepository {
    suspend fun getDummies(isFetch: Boolean): Flow<DataState<List<DummyModel>>>

    suspend fun getDummiesOneTime(): List<DummyModel>
}
