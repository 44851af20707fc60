/*
 * One black list entry: JSON key block_uid maps to the required uid, while name and avatar_small
 * may be null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackListData(
    @Json(name = "block_uid")
    val uid: Int,
    @Json(name = "name")
    val name: String?,
    @Json(name = "avatar_small")
    val avatarSmall: String?
)
