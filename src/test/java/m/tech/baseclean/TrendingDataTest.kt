/*
 * Runs GetTrending end to end against a ContentServer that serves a JSON file from a temporary
 * folder, with an in-memory Room database as the cache. The repository is wired by hand from the
 * DI modules' provide functions. setUp writes an empty array, starts the server, and puts its URL
 * into a system property before the API is provided. Tests rewrite the file between fetches and
 * expect the next fetch to see the new content. fetch collects every DataState the flow emits, and
 * names checks that the first one is Loading and the last one carries a list.
 */
package m.tech.baseclean

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import contentserver.ContentServer
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import m.tech.baseclean.business.data.DataState
import m.tech.baseclean.business.domain.TrendingModel
import m.tech.baseclean.business.interactors.GetTrending
import m.tech.baseclean.di.AppModule
import m.tech.baseclean.di.CacheImplModule
import m.tech.baseclean.di.NetworkImplModule
import m.tech.baseclean.di.RepositoryModule
import m.tech.baseclean.di.RetrofitModule
import m.tech.baseclean.di.RoomModule
import m.tech.baseclean.framework.datasource.cache.database.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J5's data side: GetTrending -> TimeWarpRepositoryImpl -> Room cache + Retrofit on the content server. */
@RunWith(RobolectricTestRunner::class)
class TrendingDataTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private lateinit var data: File
    private lateinit var server: ContentServer
    private lateinit var db: AppDatabase
    private lateinit var getTrending: GetTrending

    @Before
    fun setUp() {
        data = tmp.newFile("items.json")
        write()
        // The property is set from url() only after start, so it holds the address the running
        // server reports.
        server = ContentServer(data, 0).start()
        // Must come before RetrofitModule.provideTimeWarpApi in the builder call below.
        System.setProperty("timewarp.api.base_url", server.url())
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
        getTrending = GetTrending(
            RepositoryModule.provideTrendingRepository(
                NetworkImplModule.provideTrendingNetworkDataSource(RetrofitModule.provideTimeWarpApi()),
                CacheImplModule.provideTrendingCacheDataSource(RoomModule.provideTrendingDao(db)),
                AppModule.provideAppDispatchers(),
            )
        )
    }

    @After
    fun tearDown() {
        server.stop()
        db.close()
    }

    /**
     * Builds one item's JSON, with priority equal to id. item(1, "Wave") gives
     * {"id":1,"name":"Wave","priority":1,"category":159,"custom_fields":[]}.
     */
    private fun item(id: Int, name: String, category: Int = 159, vararg fields: Pair<String, String>) =
        """{"id":$id,"name":"$name","priority":$id,"category":$category,"custom_fields":[""" +
            fields.joinToString(",") { """{"name":"${it.first}","value":"${it.second}"}""" } + "]}"

    /**
     * With no items the file holds an empty array, which is what setUp serves.
     */
    private fun write(vararg items: String) = data.writeText(items.joinToString(",", "[", "]"))

    /**
     * The 10 s timeout makes a flow that never completes fail the test instead of blocking it.
     */
    private fun fetch(isFetch: Boolean) = runBlocking { withTimeout(10_000) { getTrending.invoke(isFetch).toList() } }

    private fun names(states: List<DataState<List<TrendingModel>>>): Map<Int, String> {
        assertTrue(states.first() is DataState.Loading)
        val list = when (val last = states.last()) {
            is DataState.Success -> last.data
            is DataState.Error -> last.data!!
            else -> throw AssertionError(last)
        }
        return list.associate { it.id to it.name }
    }

    @Test
    fun fetchSyncsCacheAndFallsBackToItOffline() {
        write(item(1, "Wave"), item(2, "Split"), item(3, "Neck"))
        val first = fetch(true)
        assertTrue(first.last() is DataState.Success)
        assertEquals(mapOf(1 to "Wave", 2 to "Split", 3 to "Neck"), names(first))

        // Item 2 is dropped and item 1 is renamed. The expected result replaces the cache rather
        // than merging into it.
        write(item(1, "Wave 2"), item(3, "Neck"))
        val second = fetch(true)
        assertTrue(second.last() is DataState.Success)
        assertEquals(mapOf(1 to "Wave 2", 3 to "Neck"), names(second))

        server.stop()
        val offline = fetch(true)
        // With the server stopped the flow ends in Error, but its data is the list cached by the
        // last fetch.
        assertTrue(offline.last() is DataState.Error)
        assertEquals(mapOf(1 to "Wave 2", 3 to "Neck"), names(offline))
    }

    @Test
    fun mapsCustomFieldsAsksCategory159AndCacheOnlyReadSkipsNetwork() {
        write(
            item(
                7, "Seven", 159, "description" to "Desc", "credits" to "A", "credits" to "B",
                "urlImage" to "https://cdn.example/7.png", "urlVideo" to "cdn.example/7.mp4", "numberLine" to "2",
            ),
            item(8, "Other category", 160),
        )
        val expected = TrendingModel(7, "Seven", "Desc", "A", "https://cdn.example/7.png", 7, "https://cdn.example/7.mp4", "2")
        assertEquals(listOf(expected), (fetch(true).last() as DataState.Success).data)

        // isFetch = false answers the cache as stored, without asking the (stopped) server.
        server.stop()
        // With isFetch false the cache answers while the server is stopped, with the same model as
        // stored.
        val cached = fetch(false)
        assertTrue(cached.last() is DataState.Success)
        assertEquals(listOf(expected), (cached.last() as DataState.Success).data)
    }
}
