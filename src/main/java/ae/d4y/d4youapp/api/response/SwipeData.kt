/*
 * Holds a profile's avatar strings, its name, and integer priority, uid, vip and vipBg values,
 * with @Json mapping the snake_case keys; birthday is the only nullable field.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwipeData(
        @Json(name = "avatar") val avatar: String,
        @Json(name = "avatar_small") val avatarSmall: String,
        @Json(name = "name") val name: String,
        @Json(name = "priority") val priority: Int,
        @Json(name = "uid") val uid: Int,
        @Json(name = "vip") val vip: Int,
        @Json(name = "vip_bg") val vipBg: Int,
        @Json(name = "birthday") val birthday: Long?
)
