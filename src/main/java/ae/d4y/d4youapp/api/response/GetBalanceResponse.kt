/*
 * Holds a balance reply: an integer status, an optional error and optional nested data whose
 * single balance field is kept as a string.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetBalanceResponse(
        override val status: Int,
        override val response: CreateBalanceData?,
        override val error: FlopiResponse.Error?
) : FlopiResponse<GetBalanceResponse.CreateBalanceData>() {
    @JsonClass(generateAdapter = true)
    data class CreateBalanceData(
            @Json(name = "balance")
            val balance: String)
}
