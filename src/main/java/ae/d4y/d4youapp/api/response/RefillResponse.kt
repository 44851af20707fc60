/*
 * Models the refill reply parsed by Moshi: an Int status, an optional nested payload holding
 * amount and balance as strings plus a refill flag, and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefillResponse(
    override val status: Int,
    override val response: Response?,
    override val error: FlopiResponse.Error?,
) : FlopiResponse<RefillResponse.Response>() {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "amount") val amount: String,
        @Json(name = "balance") val balance: String,
        @Json(name = "refill") val refill: Boolean,
    )
}
