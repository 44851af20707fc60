/*
 * Holds invite history entries in result, along with two required integers, count and
 * countAvailable.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteHistoryData (
  @Json(name = "count") val count: Int,
  @Json(name = "countAvailable") val countAvailable: Int,
  @Json(name = "result") val result: List<InviteHistory>
)
