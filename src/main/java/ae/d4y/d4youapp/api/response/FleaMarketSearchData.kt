/*
 * Search payload pairing a required integer count with a required FleaMarketSearchResult read from
 * the result key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketSearchData(
    @Json(name = "count") val count: Int,
    @Json(name = "result") val result: FleaMarketSearchResult
)
