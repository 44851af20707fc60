/*
 * Holds two photo strings, both required, read from the keys small_photo and photo.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageMeeting(
  @Json(name = "small_photo") val smallPhoto: String,
  @Json(name = "photo") val photo: String)
