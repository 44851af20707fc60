/*
 * Holds a single optional id read from the JSON key id.
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Empty(
    @Json(name = "id") val id: String?
)
