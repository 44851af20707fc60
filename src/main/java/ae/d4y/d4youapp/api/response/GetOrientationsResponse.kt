/*
 * Models a FlopiResponse whose payload is a list of id and title pairs. Status is required, while
 * the list and the error may be null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOrientationsResponse(
        override val status: Int,

        override val response: List<Response>?,

        override val error: FlopiResponse.Error?
) : FlopiResponse<List<GetOrientationsResponse.Response>>() {

    @JsonClass(generateAdapter = true)
    data class Response (
        @Json(name = "id")
        val id: String,
        @Json(name = "title")
        val title: String
        )
}
