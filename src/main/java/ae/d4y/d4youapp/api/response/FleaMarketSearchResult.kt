/*
 * Search result made of two lists, found under the categories and top keys, either of which may be
 * null.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketSearchResult(
    @Json(name = "categories") val categories: List<FleaMarketTopSearchCategories>?,
    @Json(name = "top") val top: List<FleaMarketTopSearchTop>?
)
