/*
 * Holds one flea-market photo: an optional id plus required full-size and small photo strings.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketPhotos(
    @Json(name = "id") val id: Int?,
    @Json(name = "photo") val photo: String,
    @Json(name = "small_photo") val smallPhoto: String
)
