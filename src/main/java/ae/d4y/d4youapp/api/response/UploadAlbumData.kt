/*
 * Holds one uploaded album item: required "id" and "small" strings mapped by Moshi.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadAlbumData(
    @Json(name = "id") val id: String,
    @Json(name = "small") val small: String,
)
