/*
 * Maps a JSON object with keys id, name and small_avatar_url; only id must be non-null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequest(
    @Json(name = "id") val uid: Int,
    @Json(name = "name") val name: String?,
    @Json(name = "small_avatar_url") val avatarSmall: String?
)
