/*
 * Category record with a Long id, title, Int parent, icon, and an optional parents list nesting
 * further FleaMarketCatData.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketCatData(
    @Json(name = "id")
    val id: Long,
    @Json(name = "title")
    val title: String,
    @Json(name = "parent")
    val parent: Int,
    @Json(name = "icon")
    val icon: String,
    @Json(name = "parents")
    val parents: List<FleaMarketCatData>?
)
