/*
 * Envelope for a flea-market reply: an integer status, an optional FleaMarketData payload and an
 * optional error, shaped by FlopiResponse.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketResponse(
    override val status: Int,
    override val response: FleaMarketData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<FleaMarketData>()
