/*
 * Holds one chat message as decoded by a Moshi-generated adapter, with @Json mapping the
 * snake_case JSON keys to Kotlin names.
 */
package com.drabetro.chat.api.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The first six fields are non-null, so decoding fails if any is absent or null; likes and is_like
 * arrive as strings here but as Int in UserLikesAnswer.
 */
@JsonClass(generateAdapter = true)
data class MessageData(
    @Json(name = "body") val body: String,
    @Json(name = "date") val date: Long,
    @Json(name = "dir") val dir: Int,
    @Json(name = "id") val id: Long,
    @Json(name = "mess_type") val messType: Long,
    @Json(name = "read_state") val readState: Int,
    @Json(name = "voice") val voice: String?,
    @Json(name = "mess_id") val messId: Long?,
    @Json(name = "image") val imageUrl: String?,
    @Json(name = "likes") val likes: String?,
    @Json(name = "is_like") val isLike: String?,
    @Json(name = "likes_user") val usersLikes: List<UserLikes>?,
    @Json(name = "is_mutual") val isMutual: Int?
)
