/*
 * Holds the number of new messages, read from the JSON key count.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCountNewMessages(
    @Json(name = "count") val count: Int
)
