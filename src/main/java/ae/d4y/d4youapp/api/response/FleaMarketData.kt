/*
 * Holds flea market items in result along with count, minPrice and maxPrice, each bound to its
 * JSON key.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketData(
        @Json(name = "count") val count: Int,
        @Json(name = "minPrice") val minPrice: Int,
        @Json(name = "maxPrice") val maxPrice: Int,
        @Json(name = "result") val result: List<FleaMarketItem>
)
