/*
 * Models the two kinds of AMQP event, a chat message and a like update, as one sealed interface so
 * callers can match them exhaustively. Moshi generates each adapter and maps the snake_case JSON
 * keys onto the properties.
 */
package com.drabetro.chat.amqp

import com.drabetro.chat.api.model.common.UserLikes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface AmqpEvent {
    /**
     * Only date has no default, so it is the one field the JSON must always supply.
     */
    @JsonClass(generateAdapter = true)
    data class AmqpMessageEvent(
        @Json(name = "id")
        val id: Long = 0,
        @Json(name = "mess_id")
        val messageId: Long? = 0,
        @Json(name = "body")
        val body: String = "",
        @Json(name = "checkin")
        val checkin: Any? = null,
        @Json(name = "read_state")
        val readState: Int = 0,
        @Json(name = "date")
        val date: Long,
        @Json(name = "dir")
        val dir: Int = 0,
        @Json(name = "mess_type")
        val messType: Int = 0,
        @Json(name = "voice")
        val voice: String? = null,
        @Json(name = "image")
        val imageUrl: String? = null,
        @Json(name = "paid_next_message")
        val paid: Int? = null,
    ) : AmqpEvent

    /**
     * Here mess_id is read as a String, unlike the Long that the message event reads.
     */
    @JsonClass(generateAdapter = true)
    data class AmqpLikeMessage(
        @Json(name = "mess_id") val msgId: String,
        @Json(name = "is_like") val isLike: Int,
        @Json(name = "likes") val likes: Int,
        @Json(name = "like_type") val likeType: Int?,
        @Json(name = "likes_user") val likeUsers: List<UserLikes>
    ): AmqpEvent
}
