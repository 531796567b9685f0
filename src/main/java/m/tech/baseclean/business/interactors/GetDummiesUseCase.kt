/*
 * Passes the fetch flag straight to the repository and returns its stream of DataState-wrapped
 * dummy lists.
 */
package m.tech.baseclean.business.interactors

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.data.repository.DummyRepository
import m.tech.baseclean.business.domain.DummyModel

class GetDummiesUseCase @Inject constructor(
    private val dummyRepository: DummyRepository,
) {
    /**
     * isFetch is forwarded to the repository unchanged.
     */
    suspend fun invoke(isFetch: Boolean): Flow<DataState<List<DummyModel>>> {
        return dummyRepository.getDummies(isFetch)
    }
}
