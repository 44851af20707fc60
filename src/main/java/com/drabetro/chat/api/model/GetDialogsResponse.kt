/*
 * Decodes the dialog-list reply: a status, an optional error and a list of dialogs, each with its
 * date, unread count, peer user, optional last message and optional market item. The nested
 * classes only hold data, and Moshi's generated adapters fill them using the snake_case keys given
 * in @Json.
 */
package com.drabetro.chat.api.model

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response list is non-null, so a reply where it is missing or null fails to decode.
 */
@JsonClass(generateAdapter = true)
data class GetDialogsResponse(
    override val status: Int,
    override val response: List<Response>,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<GetDialogsResponse.Response>>() {

    /**
     * Non-null fields must be present in the JSON or the generated adapter throws; only lastMsg
     * and market may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "date")
        val date: Long,
        @Json(name = "id")
        val id: Long,
        @Json(name = "last_msg")
        val lastMsg: LastMsg?,
        @Json(name = "not_read_messages")
        val notReadMessages: Int,
        @Json(name = "user")
        val user: User,
        @Json(name = "market")
        val market: FleaMarketItem?
    ) {
        /**
         * LastMsg itself is optional, but when it is present every key is required.
         */
        @JsonClass(generateAdapter = true)
        data class LastMsg(
            @Json(name = "body")
            val body: String,
            @Json(name = "date")
            val date: Long,
            @Json(name = "dir")
            val dir: Int,
            @Json(name = "id")
            val id: Long,
            @Json(name = "mess_type")
            val messType: Int
        )

        /**
         * Visibility and online flags arrive as Int, not Boolean; only the avatar fields may be
         * null.
         */
        @JsonClass(generateAdapter = true)
        data class User(
            @Json(name = "avatar")
            val avatar: String?,
            @Json(name = "avatar_date")
            val avatarDate: Long?,
            @Json(name = "avatar_small")
            val avatarSmall: String?,
            @Json(name = "events_visible_only_to_friends")
            val eventsVisibleOnlyToFriends: Int,
            @Json(name = "is_visible")
            val isVisible: Int,
            @Json(name = "name")
            val name: String,
            @Json(name = "online")
            val online: Int,
            @Json(name = "profile_visible_only_to_friends")
            val profileVisibleOnlyToFriends: Int,
            @Json(name = "uid")
            val uid: Long
        )
    }
}
