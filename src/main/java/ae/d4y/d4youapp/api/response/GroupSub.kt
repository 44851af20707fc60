/*
 * Maps a JSON object with a required Long id_user and name, plus an optional avatar.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupSub(
    @Json(name = "id_user") val uid: Long,
    @Json(name = "name") val name: String,
    @Json(name = "avatar") val avatar: String?
)
