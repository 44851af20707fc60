/*
 * Groups the login, password, virtual host, host, port and connection URL for AMQP.
 */
package com.drabetro.chat.amqp

data class AmqpCredentials(
    val login: String,
    val password: String,
    val virtualHost: String,
    val host: String,
    val port: Int,
    val urlConnection: String,
)
