package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A model class to retrieve user's data
 *
 * @property whoLikesNames The user's name
 * @property uid The user's id
 * @property avatar The user's avatar
 */
@JsonClass(generateAdapter = true)
data class LikesUserDetails(
    @Json(name = "name") val whoLikesNames: String,
    @Json(name = "uid")  val uid: Long,
    @Json(name = "avatar")  val avatar: String?
) {
    /**
     * Only the name is returned, so uid and avatar never appear in this text.
     */
    override fun toString(): String = whoLikesNames
}
