/*
 * Decodes a user's profile fields from JSON; every property is nullable, so Moshi accepts any
 * subset of keys, even an empty object.
 */
package com.drabetro.chat.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "is_online" and "vip" flags arrive as integers, not booleans.
 */
@JsonClass(generateAdapter = true)
data class WhoInfo(
    @Json(name = "avatar_changed_at") val avatarChangedAt: Long?,
    @Json(name = "avatar_url") val avatarUrl: String?,
    @Json(name = "id") val id: Long?,
    @Json(name = "is_online") val isOnline: Int?,
    @Json(name = "name") val name: String?,
    @Json(name = "sex") val sex: Int?,
    @Json(name = "small_avatar_url") val smallAvatarUrl: String?,
    @Json(name = "vip") val vip: Int?,
    @Json(name = "vip_bg") val vipBg: String?
)
