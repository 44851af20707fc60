/*
 * Moshi-mapped record pairing the numeric id under "user_id" with its nested user object.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSub(
    @Json(name = "user_id")
    val uid: Long,
    @Json(name = "user")
    val user: SubUser
)
