/*
 * JSON shape for a user entry: a required name and an optional small_avatar string.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubUser(
        @Json(name = "name")
        val name: String,
        @Json(name = "small_avatar")
        val smallAvatar: String?
)
