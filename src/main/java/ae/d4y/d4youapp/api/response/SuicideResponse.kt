/*
 * Holds a status code, an optional error and an optional payload. The payload is a nested type
 * with one required string under the key message.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuicideResponse(
        override val status: Int,
        override val response: Response?,
        override val error: FlopiResponse.Error?
) : FlopiResponse<SuicideResponse.Response>() {

    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "message")
            val message: String
    )
}
