/*
 * Runs EncapsulatedApiImpl against a MockWebServer that hands out queued replies in order, one per
 * call, so each reply(...) must be queued just before the call that consumes it. The tests cover
 * three areas. First, the status envelope: status 1 with a response is success, and status 0
 * carries the server's error message. Second, transport and parse failures, which map to string
 * resources. Third, the swipe calls, whose status codes map to SwipeError values.
 */
package ae.d4y.d4youapp.api

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.EncapsulatedApiImpl
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.util.Either
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How a server reply becomes success or failure in EncapsulatedApiImpl, over real HTTP. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReplyRulesTest {
    private val server = MockWebServer()
    private lateinit var api: EncapsulatedApiImpl
    private val token = FlopiToken("k")

    @Before
    fun start() {
        server.start()
        api = apiAt(server.url("/").toString())
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Replies go out first in, first out, so one extra or missing reply shifts every later
     * assertion in the same test.
     */
    private fun reply(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Unwraps the failure side. A success becomes an AssertionError that shows the whole result,
     * instead of a bare cast exception.
     */
    private fun <E> leftOf(result: Either<Failure<E>, *>): Failure<E> =
        (result as? Either.Left)?.a ?: throw AssertionError("expected Left, got $result")

    @Test
    fun envelope() = runBlocking {
        reply("""{"status":1,"response":[{"country_id":7,"name":"Spain"}]}""")
        val countries = api.getCountries("en", null, 0, 300)
        assertEquals("Spain", (countries as Either.Right).b.single().name)

        reply("""{"status":0,"error":{"message":"Wrong password"}}""")
        assertEquals("Wrong password", leftOf(api.deleteAlbumPhoto(token, 1)).message)

        // Status 1 with no response field still counts as a failure for deleteAlbumPhoto.
        reply("""{"status":1}""")
        assertTrue(api.deleteAlbumPhoto(token, 1) is Either.Left)
    }

    @Test
    fun transportAndParseFailures() = runBlocking {
        reply("oops", code = 500)
        val serverError = leftOf(api.deleteAlbumPhoto(token, 1))
        // A 500 with a non-JSON body gives no server message. The parsed message is then the
        // internal-error string resource.
        assertEquals(Either.Right(R.string.server_internal_error), serverError.parsedMessage)

        reply("""{"status":1,"response":""")
        val malformed = leftOf(api.deleteAlbumPhoto(token, 1))
        // Truncated JSON leaves no message to read, so parsedMessageOrUnknown falls back to the
        // unknown-error resource.
        assertNull(malformed.message)
        assertEquals(Either.Right(R.string.unknown_error), malformed.parsedMessageOrUnknown)

        // A country without its required name is rejected by the generated adapter.
        reply("""{"status":1,"response":[{"country_id":7}]}""")
        assertTrue(api.getCountries("en", null, 0, 300) is Either.Left)
    }

    @Test
    fun swipeStatuses() = runBlocking {
        reply("""{"status":4,"error":{"message":"VIP only"}}""")
        val like = leftOf(api.likeUser(token, 5))
        // Status 4 maps to VipNeeded and keeps the server's message alongside it.
        assertEquals(SwipeError.VipNeeded, like.fail)
        assertEquals("VIP only", like.message)

        reply("""{"status":0}""")
        // On a like, status 0 maps to ServerError.
        assertEquals(SwipeError.ServerError, leftOf(api.likeUser(token, 5)).fail)

        // A super like answered with 0 asks for VIP, where a like reports a server error.
        reply("""{"status":0}""")
        assertEquals(SwipeError.VipNeeded, leftOf(api.superLikeUser(token, 5)).fail)
    }
}
