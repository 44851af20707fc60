/*
 * Pairs a nullable count with one nullable Invite under the keys count and result.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteData (
  @Json(name = "count") val count: Int?,
  @Json(name = "result") val result: Invite?
)
