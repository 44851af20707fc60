/*
 * Holds a comment author's required name and an avatar string, read from small_avatar, that may be
 * null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingCommentsUserData(
    @Json(name = "name")
    val name: String,
    @Json(name = "small_avatar")
    val avatar: String?
)
