/*
 * Opens a new AMQP connection from the URI held in the credentials, once per call.
 */
package com.drabetro.chat.amqp

import com.rabbitmq.client.Connection
import com.rabbitmq.client.ConnectionFactory

object FlopiAmqpConnection {
    fun create(credentials: AmqpCredentials): Connection {
        val factory = ConnectionFactory()
        factory.setUri(credentials.urlConnection)
        return factory.newConnection()
    }
}
