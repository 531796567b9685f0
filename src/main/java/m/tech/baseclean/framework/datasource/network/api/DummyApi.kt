/*
 * Retrofit endpoint that fetches the post list as a bare JSON array of DummyDto, with no envelope
 * around it.
 */
package m.tech.baseclean.framework.datasource.network.api

import m.tech.baseclean.framework.datasource.network.model.response.DummyDto
import retrofit2.http.GET

interface DummyApi {
    @GET(NetworkConstants.POSTS)
    suspend fun getDummies(): List<DummyDto>
}
