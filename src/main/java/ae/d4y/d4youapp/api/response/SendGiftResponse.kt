/*
 * Holds the JSON reply to a gift send: a required status, an optional payload and an optional
 * error, typed through FlopiResponse and read and written by SendGiftResponseJsonAdapter.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendGiftResponse(
        override val status: Int,
        override val response: Response?,
        override val error: FlopiResponse.Error?
): FlopiResponse<SendGiftResponse.Response>() {

    /**
     * amount and balance stay as strings, not numbers; all three fields are required when parsed.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "amount")
            val amount: String,
            @Json(name = "balance")
            val balance: String,
            @Json(name = "debit")
            val debit: Boolean
    )

}
