/*
 * Models a response envelope with an integer status, an optional payload holding a single wkey
 * string, and an optional error, read from JSON by Moshi.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetKeyGenerateResponse(
	override val status: Int,
	override val response: Response?,
	override val error: FlopiResponse.Error?
) : FlopiResponse<GetKeyGenerateResponse.Response>() {
	@JsonClass(generateAdapter = true)
	data class Response(
		@Json(name = "wkey") val wkey: String
	)
}
