/*
 * Category record holding an Int id, a title and an Int parent, all non-null for Moshi.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketCat(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "parent")
    val parent: Int
)
