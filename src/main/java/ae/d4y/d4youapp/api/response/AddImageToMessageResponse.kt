/*
 * Reply envelope for attaching an image to a message; its payload carries a single image URL.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddImageToMessageResponse(
    override val status: Int,
    override val response: Response?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<AddImageToMessageResponse.Response>() {

    /**
     * The JSON key image is read into imageUrl.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "image") val imageUrl: String
    )
}
