/*
 * One entry with a required integer friend_id mapped to uid, plus nullable avatar URL, name and
 * status.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteUserGroupData(
    @Json(name = "friend_id") val uid: Int,
    @Json(name = "small_avatar_url") val avatarSmall: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "status") val status: Int?
)
