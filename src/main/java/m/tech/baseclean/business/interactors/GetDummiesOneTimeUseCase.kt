/*
 * Fetches the dummy list once and wraps the outcome in DataState, so callers get Success or Error
 * instead of an exception.
 */
package m.tech.baseclean.business.interactors

import javax.inject.Inject

import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.data.repository.DummyRepository
import m.tech.baseclean.business.domain.DummyModel

class GetDummiesOneTimeUseCase @Inject constructor(
    private val dummyRepository: DummyRepository,
) {
    suspend fun invoke(): DataState<List<DummyModel>> {
        return try {
            val response = dummyRepository.getDummiesOneTime()

            DataState.Success(response)

        } catch (e: Exception) {
            // Failures are returned as a value rather than rethrown.
            DataState.Error(e)
        }
    }
}
