/*
 * Carries a required integer read from the JSON key liking.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LikeData(
    @Json(name = "liking") val liking: Int
)
