/*
 * Builds the real chain from PostRemoteMediator through PostRepositoryImpl and EncapsulatedApiImpl
 * to a MockWebServer, with an in-memory Room LocalDB as the cache. The server's dispatcher pages
 * the posts list by the offset and count query parameters. A stored login supplies the key that
 * requests carry, and FilterRepositoryImpl on the same database supplies the feed filter. Each
 * test calls mediator.load directly with a hand-built PagingState, then reads the cache back
 * through Room's own paging source, as the feed would.
 */
package ae.d4y.d4youapp.data.paging.post

import ae.d4y.d4youapp.api.encapsulated.EncapsulatedApiImpl
import ae.d4y.d4youapp.api.encapsulated.RestService
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.LoginData
import ae.d4y.d4youapp.api.encapsulated.model.UserPopularity
import ae.d4y.d4youapp.api.encapsulated.model.Wallet
import ae.d4y.d4youapp.data.paging.PostsRemoteSource
import ae.d4y.d4youapp.data.persistence.LocalDB
import ae.d4y.d4youapp.data.preferences.PreferencesManager
import ae.d4y.d4youapp.data.repository.impl.FilterRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PostRepositoryImpl
import ae.d4y.d4youapp.data.repository.impl.PreferencesRepositoryImpl
import ae.d4y.d4youapp.di.AppModule
import ae.d4y.d4youapp.model.room.PostEntity
import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The feed (B1): the remote mediator fills the Room cache from post/get_all, page by page, through the
 * real repository and API client, against a server answering with the backend's envelopes.
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostRemoteMediatorTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private lateinit var db: LocalDB
    private lateinit var filters: FilterRepositoryImpl
    private lateinit var mediator: PostRemoteMediator

    /** Posts the server holds, newest first; null makes it answer with an error envelope. */
    private var posts: List<Int>? = (1..3).map { 100 - it }

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A null list answers every request with a status 0 envelope. The HTTP reply is
                // still 200, so the failure comes from the envelope alone.
                val all = posts ?: return MockResponse().setBody("""{"status":0,"error":{"message":"down"}}""")
                val url = request.requestUrl!!
                val offset = url.queryParameter("offset")!!.toInt()
                val count = url.queryParameter("count")!!.toInt()
                // With the default list [99, 98, 97], offset 0 and count 2 return 99 and 98.
                // Offset 2 returns only 97, a short page.
                val page = all.drop(offset).take(count).joinToString(",") { postJson(it) }
                return MockResponse().setBody("""{"status":1,"response":[$page]}""")
            }
        }
        server.start()
        // AppModule's own OkHttp client and Moshi are used, so requests and JSON parsing go
        // through the app's configured client and adapters.
        val module = AppModule()
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .client(module.provideOkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(module.provideMoshi()))
            .build()
        val api = EncapsulatedApiImpl(retrofit.create(RestService::class.java))
        // allowMainThreadQueries lets the runBlocking test bodies and cached() query Room from the
        // test thread.
        db = Room.inMemoryDatabaseBuilder(context, LocalDB::class.java).allowMainThreadQueries().build()
        val preferences = PreferencesRepositoryImpl(PreferencesManager(context, module.provideMoshi()))
        runBlocking {
            // The token stored here is the key that the first test expects on the request's key
            // parameter.
            preferences.updateLoginData(
                LoginData(FlopiToken("key-1"), Wallet(1, 0), 0, 0, "a@b.example", UserPopularity.LOW, null, true)
            )
        }
        filters = FilterRepositoryImpl(db)
        val repository = PostRepositoryImpl(preferences, api, db, filters)
        // The same glue PostRepositoryImpl.feedPaging gives its mediator: the filtered feed, no user.
        mediator = PostRemoteMediator(db, object : PostsRemoteSource {
            override suspend fun getPosts(loadSize: Int, pageKey: Int) =
                repository.getPosts(loadSize, pageKey, null, true)
        })
    }

    @After
    fun tearDown() {
        db.close()
        server.shutdown()
    }

    private fun postJson(id: Int) = """{"comment_count":0,"comment_permission":1,"complaint":0,
        "date":1700000000,"is_allow_edit":0,"like":0,"likes":0,"post_id":$id,"text":"post $id",
        "title":"","type":1,"user":{"name":"Ann","online":1,"uid":5,"verified":1}}"""

    /**
     * The mediator's page size follows this config. With pageSize 2, a refresh fetches two posts
     * and each append fetches the next two.
     */
    private fun state(pages: List<PagingSource.LoadResult.Page<Int, PostEntity>> = emptyList()) =
        PagingState(pages, null, PagingConfig(pageSize = 2), 0)

    /** What the feed shows: Room's paging source over the cache. */
    private fun cached(): PagingSource.LoadResult.Page<Int, PostEntity> = runBlocking {
        // Loads up to 50 cached rows from the start, more than any test here stores.
        db.posts().paging().load(PagingSource.LoadParams.Refresh(null, 50, false))
            as PagingSource.LoadResult.Page<Int, PostEntity>
    }

    @Test
    fun refreshThenAppendFillsTheCacheUntilAShortPage() = runBlocking {
        val first = mediator.load(LoadType.REFRESH, state())
        // A full page of 2 may have more behind it, so pagination has not ended yet.
        assertEquals(false, (first as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals(setOf(99L, 98L), cached().data.map { it.id }.toSet())
        val request = server.takeRequest().requestUrl!!
        assertEquals("key-1", request.queryParameter("key"))
        assertEquals("0", request.queryParameter("offset"))

        // The append state carries the cached page, and the next offset is found from it. The
        // request must ask for offset 2, right after 99 and 98.
        val second = mediator.load(LoadType.APPEND, state(listOf(cached())))
        // Only 97 comes back for a page size of 2, and that short page ends pagination.
        assertTrue((second as RemoteMediator.MediatorResult.Success).endOfPaginationReached)
        assertEquals("2", server.takeRequest().requestUrl!!.queryParameter("offset"))
        assertEquals(setOf(99L, 98L, 97L), cached().data.map { it.id }.toSet())
        assertNull(db.postsRemoteKeys().get(97)!!.nextIndexPage)
        assertEquals(0, db.postsRemoteKeys().get(97)!!.prevIndexPage)
    }

    @Test
    fun refreshReplacesTheCachedFeed() = runBlocking {
        mediator.load(LoadType.REFRESH, state())
        // The server's list shrinks to a single post before the second refresh.
        posts = listOf(50)

        mediator.load(LoadType.REFRESH, state())

        // A refresh replaces the old rows and their remote keys rather than merging, so only post
        // 50 remains and 99's key is gone.
        assertEquals(listOf(50L), cached().data.map { it.id })
        assertNull(db.postsRemoteKeys().get(99))
    }

    @Test
    fun serverErrorKeepsTheCacheAndReportsAnError() = runBlocking {
        mediator.load(LoadType.REFRESH, state())
        // From here on, every request gets the error envelope.
        posts = null

        val result = mediator.load(LoadType.REFRESH, state())

        assertTrue(result is RemoteMediator.MediatorResult.Error)
        // The failed refresh leaves the rows from the earlier refresh in place.
        assertEquals(setOf(99L, 98L), cached().data.map { it.id }.toSet())
    }

    @Test
    fun theFeedFilterStoredInRoomGoesWithTheRequest() = runBlocking {
        // The filter is written to the same Room database the repository reads, so the next
        // request carries age_from and age_to.
        filters.updateFilter { it.copy(ageStart = 21, ageEnd = 35) }

        mediator.load(LoadType.REFRESH, state())

        val request = server.takeRequest().requestUrl!!
        assertEquals("21", request.queryParameter("age_from"))
        assertEquals("35", request.queryParameter("age_to"))
    }
}
