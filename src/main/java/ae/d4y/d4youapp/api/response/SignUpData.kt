/*
 * Moshi-parsed response holding one string, read from the JSON field "key".
 */
package ae.d4y.d4youapp.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignUpData(
    @Json(name = "key") val key: String
)
