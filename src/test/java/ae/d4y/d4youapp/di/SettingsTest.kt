package ae.d4y.d4youapp.di

import ae.d4y.d4youapp.util.Either
import com.drabetro.chat.amqp.AmqpEvent
import com.drabetro.chat.amqp.FlopiAmqpClient
import com.rabbitmq.client.ConnectionFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings the DI modules read point at this machine: the chat's broker (RabbitMQ on localhost) and the backend's
 * base URL (the local replacement server on port 8765), used the way the app uses them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsTest {

    @Test
    fun chatCredentialsConnectToTheLocalBroker() = runBlocking {
        val credentials = AmqpModule.amqpCredentials()
        val client = FlopiAmqpClient(AppModule().provideMoshi(), credentials, appUserId = 12)
        client.connectToChat(buddyId = 34)
        try {
            // The server side publishes to the queue the app declared for user 12 and buddy 34.
            ConnectionFactory().apply { setUri(credentials.urlConnection) }.newConnection().use {
                it.createChannel().basicPublish("", "MTJfMzRfZDR5", null, """{"date":1700000000}""".toByteArray())
            }
            val event = withTimeout(5_000) { client.messages().first() }
            assertEquals(1700000000L, (event as AmqpEvent.AmqpMessageEvent).date)
        } finally {
            client.disconnect()
        }
    }

    @Test
    fun apiBaseUrlReachesTheLocalServer() = runBlocking {
        val server = LocalServer.start(8765, AmqpModule.amqpCredentials().urlConnection)
        try {
            val module = AppModule()
            val retrofit = module.retrofit(module.provideMoshi(), module.provideOkHttpClient())
            val api = module.encapsulatedApi(module.provideService(retrofit))
            assertTrue(api.signUp("ann@example.com", "secret1", "en", "device", "4.0.4") is Either.Right)

            val login = api.login("ann@example.com", "secret1", "en", "device", "4.0.4")

            assertEquals("ann@example.com", (login as Either.Right).b.loginData.mail)
        } finally {
            server.shutdown()
        }
    }
}
