/*
 * Holds one user's map entry decoded from JSON. The JsonClass annotation has Moshi generate an
 * adapter that maps the snake_case keys to these properties. Only avatar, avatarDate and
 * avatarSmall may be null or absent, and every other field is required.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapUserData(
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "avatar_date")
    val avatarDate: Long?,
    @Json(name = "avatar_small")
    val avatarSmall: String?,
    @Json(name = "birthday")
    val birthday: Long,
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "name")
    val name: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "uid")
    val uid: Long,
    @Json(name = "vip")
    val vip: Int,
    @Json(name = "vip_bg")
    val vipBg: Int
)
