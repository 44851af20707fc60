/*
 * Models a reply whose payload, when present, is a nested Response with an integer amount, a
 * balance held as a string and a debit flag, alongside a required status.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefillLimitResponse(
    override val status: Int,
    override val response: Response?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<RefillLimitResponse.Response>() {

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "amount")
        val amount: Int,
        @Json(name = "balance")
        val balance: String,
        @Json(name = "debit")
        val debit: Boolean
    )
}
