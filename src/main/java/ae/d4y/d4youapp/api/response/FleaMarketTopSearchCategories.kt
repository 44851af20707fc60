/*
 * One category entry, with a required id and title and an optional parent id and icon.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketTopSearchCategories(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "parent") val parent: Long?,
    @Json(name = "icon") val icon: String?
)
