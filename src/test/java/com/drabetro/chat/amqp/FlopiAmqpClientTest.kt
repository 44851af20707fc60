/*
 * Talks to a real AMQP broker with the app's credentials. `client` is the chat client for user
 * `me`. `broker` is a separate connection the tests use to publish messages and to probe queues.
 * `queue()` builds a chat's queue name as the Base64 of `me_buddy_d4y`, for example `900001_2_d4y`
 * for buddy 2. `exists()` checks that queue with a passive declare, which fails with an
 * IOException when the queue is absent. The broker connection is closed after each test.
 */
package com.drabetro.chat.amqp

import ae.d4y.d4youapp.di.AmqpModule
import ae.d4y.d4youapp.di.AppModule
import android.app.Application
import android.util.Base64
import com.rabbitmq.client.Connection
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat's live events (F3) on the broker of this machine: what one client hears and what it leaves there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlopiAmqpClientTest {
    private val me = 900_001L
    private val client = FlopiAmqpClient(AppModule().provideMoshi(), AmqpModule.amqpCredentials(), me)
    private val broker: Connection = FlopiAmqpConnection.create(AmqpModule.amqpCredentials())

    @After
    fun tearDown() = broker.close()

    private fun queue(buddy: Long) = Base64.encodeToString("${me}_${buddy}_d4y".toByteArray(), Base64.NO_WRAP)

    /**
     * A passive declare never creates the queue; a fresh channel is used each time.
     */
    private fun exists(queue: String) = try {
        broker.createChannel().use { it.queueDeclarePassive(queue) }
        true
    } catch (e: IOException) {
        false
    }

    @Test
    fun likesArrivingWhileTheCollectorIsBusyAllReachIt() {
        client.connectToChat(2)
        try {
            val heard = runBlocking {
                // The repository's collector writes each event to the database before it takes the next.
                val heard = async(Dispatchers.IO) { client.messages().onEach { Thread.sleep(300) }.take(3).toList() }
                // Gives the collector half a second to start before anything is published.
                delay(500)
                broker.createChannel().use { channel ->
                    for (message in 1..3) {
                        // Three like payloads that differ only in `mess_id`, 1 to 3.
                        val like = """{"mess_id":"$message","is_like":1,"likes":1,"like_type":6,"likes_user":[]}"""
                        // The default exchange `""` routes by queue name, so each message goes
                        // straight to chat 2's queue.
                        channel.basicPublish("", queue(2), null, like.toByteArray())
                    }
                }
                // Fails with a timeout if fewer than three events arrive within 10 seconds.
                withTimeout(10_000) { heard.await() }
            }
            // All three likes must arrive, in the order published, despite the slow collector.
            assertEquals(listOf("1", "2", "3"), heard.map { (it as AmqpEvent.AmqpLikeMessage).msgId })
        } finally {
            // Disconnects even when an assertion fails.
            client.disconnect()
        }
    }

    @Test
    fun aChatOpenedFromAnotherLeavesNoQueueOnceBothClose() {
        client.connectToChat(2)
        client.connectToChat(3)
        // Each `connectToChat` leaves its own queue on the broker.
        assertEquals(listOf(true, true), listOf(exists(queue(2)), exists(queue(3))))

        client.disconnect()
        // The first `disconnect` removes only the queue of the chat opened last, chat 3.
        assertEquals(listOf(true, false), listOf(exists(queue(2)), exists(queue(3))))
        client.disconnect()
        // The second `disconnect` removes chat 2's queue too.
        assertEquals(false, exists(queue(2)))
    }
}
