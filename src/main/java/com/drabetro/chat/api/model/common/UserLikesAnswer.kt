/*
 * Holds the like state returned as the payload of LikeMessageResponse.
 */
package com.drabetro.chat.api.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * likes_user is non-null here, so decoding fails if the list is missing or null.
 */
@JsonClass(generateAdapter = true)
data class UserLikesAnswer(
        @Json(name = "is_like") val isLike: Int?,
        @Json(name = "like_type") val likeType: Int?,
        @Json(name = "likes") val likes: Int?,
        @Json(name = "likes_user") val usersLikes: List<UserLikes>
)
