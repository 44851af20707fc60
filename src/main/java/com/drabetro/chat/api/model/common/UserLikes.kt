/*
 * Describes one user who liked a message, as listed in both MessageData and UserLikesAnswer.
 */
package com.drabetro.chat.api.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name is non-null, so the generated adapter rejects an entry whose name is missing or null,
 * while every other key may be absent.
 */
@JsonClass(generateAdapter = true)
data class UserLikes(
        @Json(name = "avatar_changed_at") val avatarChangedAt: Int?,
        @Json(name = "avatar_url") val avatarUrl: String?,
        @Json(name = "id") val id: Int?,
        @Json(name = "is_online") val isOnline: Int?,
        @Json(name = "like_type") val likeType: Int?,
        @Json(name = "name") val name: String,
        @Json(name = "sex") val sex: Int?,
        @Json(name = "small_avatar_url") val smallAvatarUrl: String?,
        @Json(name = "vip") val vip: Int?,
        @Json(name = "vip_bg") val vipBg: String?
)
