/*
 * One top search entry, with a required id and word and an optional date and count.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketTopSearchTop(
    @Json(name = "id") val id: Long,
    @Json(name = "date") val date: Long?,
    @Json(name = "word") val word: String,
    @Json(name = "count") val count: Long?
)
