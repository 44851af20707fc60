/*
 * Holds one friend entry decoded from JSON, where only uid is required and online and the is_
 * fields are nullable integers.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * FriendDataJsonAdapter below is the matching adapter.
 */
@JsonClass(generateAdapter = true)
data class FriendData(
        @Json(name = "uid")
        val uid: Int,
        @Json(name = "name")
        val name: String?,
        @Json(name = "online")
        val online: Int?,
        @Json(name = "is_friend")
        val isFriend: Int?,
        @Json(name = "is_following")
        val isFollowing: Int?,
        @Json(name = "is_follower")
        val isFollower: Int?,
        @Json(name = "avatar_small")
        val avatarSmall: String?
)
