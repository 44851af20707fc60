/*
 * Receives chat events over AMQP. connectToChat opens a connection and a channel, declares a
 * durable queue whose name comes from the two user ids, and consumes that queue with automatic
 * acknowledgement. Each delivery is logged and checked to be a JSON object or array. It is then
 * decoded first as a message event and then as a like event, and the first non-null result is
 * pushed into the shared flow that messages() exposes. The current connection, channel and queue
 * name live in three mutable fields. disconnect() tears them down and then restores the previous
 * chat's trio from earlier, so connect and disconnect calls pair up in stack order.
 */
package com.drabetro.chat.amqp

import android.util.Base64
import com.rabbitmq.client.AMQP
import com.rabbitmq.client.Channel
import com.rabbitmq.client.Connection
import com.rabbitmq.client.DefaultConsumer
import com.rabbitmq.client.Envelope
import com.rabbitmq.client.ShutdownSignalException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Listens on one per-pair AMQP queue for each chat opened and republishes each parsed delivery
 * through messages().
 */
class FlopiAmqpClient @Inject constructor(
    private val moshi: Moshi,
    private val credentials: AmqpCredentials,
    private val appUserId: Long
) {

    /**
     * Name of the queue the current channel consumes; disconnect() deletes the queue by this name,
     * so it must stay in step with the channel stored beside it.
     */
    private var queue: String? = null
    private var disconnectConnection: Connection? = null
    private var disconnectIncomingChannel: Channel? = null
    /**
     * The connections of chats opened before the current one and still open, last opened last.
     */
    private val earlier = ArrayDeque<Triple<Connection, Channel?, String?>>()
    /**
     * Both adapters are built once from the injected Moshi and reused for every delivery.
     */
    private val messageAdapter = moshi.adapter(AmqpEvent.AmqpMessageEvent::class.java)
    private val likeAdapter = moshi.adapter(AmqpEvent.AmqpLikeMessage::class.java)
    /**
     * Each event reaches every collector in order, however many arrive before it runs; one that
     * arrives while nothing collects is not kept.
     */
    private val messageHandler = MutableSharedFlow<AmqpEvent>(extraBufferCapacity = Int.MAX_VALUE)
    /**
     * Exposed as a read-only Flow, so collectors cannot emit into it.
     */
    fun messages(): Flow<AmqpEvent> = messageHandler

    fun connectToChat(buddyId: Long) {
        // Each call opens a fresh connection and channel and stores them in the fields that
        // disconnect() closes. Those of the chat opened before wait in earlier until it closes.
        disconnectConnection?.takeIf { it.isOpen }?.let { earlier.addLast(Triple(it, disconnectIncomingChannel, queue)) }
        val incomingConnection = FlopiAmqpConnection.create(credentials)
        val incomingChannel = incomingConnection.createChannel()
        disconnectConnection = incomingConnection
        disconnectIncomingChannel = incomingChannel
        // Sets a prefetch of one delivery; passing false for global applies the limit to each
        // consumer on this channel rather than to the whole channel.
        incomingChannel.basicQos(1, false)
        // For appUserId 12 and buddyId 34 the bytes are those of "12_34_d4y"; NO_WRAP keeps the
        // Base64 name on one line with no trailing newline.
        val bytes = "${appUserId}_${buddyId}_d4y".toByteArray()
        queue = Base64.encodeToString(bytes, Base64.NO_WRAP)
        // The queue is durable, not exclusive and not auto-deleted, so it outlives this connection
        // until disconnect() deletes it; redeclaring an existing queue with the same flags is
        // accepted by the broker.
        disconnectIncomingChannel?.queueDeclare(queue, true, false, false, null)
        disconnectIncomingChannel?.let {
            // With autoAck true the broker counts each delivery as acknowledged once sent, so a
            // body that fails to parse below is not redelivered.
            it.basicConsume(
                queue,
                true,
                getDefaultConsumer(it)
            )
        }
    }

    private fun getDefaultConsumer(incomingChannel: Channel) =
        object : DefaultConsumer(incomingChannel) {
            // Runs on the RabbitMQ client's consumer thread, once for each delivery.
            override fun handleDelivery(
                consumerTag: String?,
                envelope: Envelope?,
                properties: AMQP.BasicProperties?,
                body: ByteArray?
            ) {
                Timber.tag("AMQP").d("here")
                super.handleDelivery(
                    consumerTag,
                    envelope,
                    properties,
                    body
                )
                if (body != null) {
                    Timber.tag("AMQP").d(String(body))
                } else {
                    return
                }
                // A JSON array passes this check but fails both object adapters, so it is dropped
                // without emitting anything.
                if (isJson(moshi, body)) {
                    // The like adapter is tried only when the message adapter throws or yields
                    // null.
                    val message = getMessage(body) ?: getLikeEvent(body)
                    if (message != null) {
                        // With an unbounded extra buffer, tryEmit never lacks space, so its result
                        // is not checked.
                        messageHandler.tryEmit(message)
                    }
                } else {
                    Timber.tag("AMQP").d("No json")
                }
            }

            override fun handleShutdownSignal(
                consumerTag: String?,
                sig: ShutdownSignalException?
            ) {
                super.handleShutdownSignal(consumerTag, sig)
            }
        }

    /**
     * Returns null instead of throwing when the body does not fit the message event's shape; other
     * exception types still propagate to handleDelivery.
     */
    private fun getMessage(body: ByteArray): AmqpEvent.AmqpMessageEvent? {
        var message: AmqpEvent.AmqpMessageEvent? = null
        try {
            message = messageAdapter.fromJson(String(body))
        } catch (e: JsonDataException) {
            Timber.tag("AMQPClient").w("handleDelivery error = $e")
        } catch (e: IOException) {
            Timber.tag("AMQPClient").w("handleDelivery error = $e")
        }
        return message
    }

    private fun getLikeEvent(body: ByteArray): AmqpEvent.AmqpLikeMessage? {
        var message: AmqpEvent.AmqpLikeMessage? = null
        try {
            message = likeAdapter.fromJson(String(body))
        } catch (e: JsonDataException) {
            Timber.tag("AMQPClient").w("handleDelivery error = $e")
        } catch (e: IOException) {
            Timber.tag("AMQPClient").w("handleDelivery error = $e")
        }
        return message
    }

    /**
     * Deletes the current queue before closing its channel, because the delete needs an open
     * channel. Any failure is only logged, so the restore step below still runs.
     */
    fun disconnect() {
        try {
            disconnectIncomingChannel?.takeIf { it.isOpen }?.let {
                it.queueDelete(queue)
                it.close()
            }
            disconnectConnection?.takeIf { it.isOpen }?.close()
        } catch (e: Throwable) {
            Timber.tag("AMQPClient").w("disconnect() catch branch error = $e")
        }
        // The next call closes the chat opened before this one.
        earlier.removeLastOrNull()?.let { (connection, channel, name) ->
            disconnectConnection = connection
            disconnectIncomingChannel = channel
            queue = name
        }
    }

    /**
     * Null bytes count as not JSON.
     */
    private fun isJson(moshi: Moshi, jsonBytes: ByteArray?) =
        jsonBytes?.let { isJson(moshi, String(it)) } ?: false

    /**
     * Returns true when the text parses as a JSON object or, failing that, as a JSON array; for
     * example "{}" and "[]" pass while "hi" fails.
     */
    private fun isJson(moshi: Moshi, json: String): Boolean {
        try {
            JSONObject(json)
        } catch (e: JSONException) {
            try {
                JSONArray(json)
            } catch (e: JSONException) {
                return false
            }
        }
        return true
    }

}
