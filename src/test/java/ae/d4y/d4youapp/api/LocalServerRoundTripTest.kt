/*
 * Starts the local replacement backend on a free port before each test and shuts it down after,
 * then drives the client built by apiAt through sign-up, login and a profile fetch. The login
 * reply supplies the token and user id that the profile call needs, so the three calls must run in
 * that order.
 */
package ae.d4y.d4youapp.api

import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.data.repository.data.RegisterData
import ae.d4y.d4youapp.util.Either
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import java.net.ServerSocket

/** Sign-up, login and profile against the project's replacement backend on this machine. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalServerRoundTripTest {
    private lateinit var server: LocalServer

    @Before
    fun start() {
        // Binding port 0 lets the system pick an unused port. The socket is closed at once so
        // LocalServer can bind the same number, and repeated runs don't collide on a fixed port.
        val port = ServerSocket(0).use { it.localPort }
        server = LocalServer.start(port, "amqp://localhost:5672/")
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun signUpLoginAndProfile() = runBlocking {
        val api = apiAt(server.baseUrl())
        val mail = "ann@example.com"
        val data = RegisterData(
            mail, "secret1", "Ann", Gender.FEMALE, LocalDate.of(1995, 5, 17), null,
            listOf(byteArrayOf(1, 2, 3)), null
        )
        assertTrue(api.signUp2(mail, "secret1", "en", "device", "4.0.4", data) is Either.Right)

        val login = (api.login(mail, "secret1", "en", "device", "4.0.4") as Either.Right).b
        val profile = api.getProfile(login.loginData.token, login.profileInfo.userId, "en")

        val own = (profile as Either.Right).b
        assertEquals("Ann", own.info.name)
        // The avatar built from the photo bytes sent at sign-up must have a big image URL that
        // starts with this server's own base URL.
        assertTrue(own.data.avatar!!.bigImageUrl.startsWith(server.baseUrl()))
    }
}
