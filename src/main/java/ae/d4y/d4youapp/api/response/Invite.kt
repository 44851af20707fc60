/*
 * Invite record with nullable id, code and link, each mapped to a JSON key of the same name.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invite(
  @Json(name = "id") val id: Long?,
  @Json(name = "code") val code: String?,
  @Json(name = "link") val link: String?
)
