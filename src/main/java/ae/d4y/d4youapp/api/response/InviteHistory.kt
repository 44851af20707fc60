/*
 * One invite history entry. The JSON key id is read into the property count. whoAward and user are
 * non-nullable, and the rest are nullable.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteHistory (
  @Json(name = "id") val count: Int?,
  @Json(name = "who_id") val whoId: Long?,
  @Json(name = "whom_id") val whomId: Long?,
  @Json(name = "invite") val invite: String?,
  @Json(name = "who_award") val whoAward: Int,
  @Json(name = "whom_award") val whomAward: Int?,
  @Json(name = "date") val date: Long?,
  @Json(name = "user") val user: WhoInfo
)
