/*
 * Holds a required "name" string and a nullable "small_avatar" string mapped from JSON by Moshi.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserMeeting(
    @Json(name = "name") val name: String,
    @Json(name = "small_avatar") val smallAvatar: String?,
)
