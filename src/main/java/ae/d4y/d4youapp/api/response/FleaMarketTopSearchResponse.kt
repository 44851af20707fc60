/*
 * Response envelope extending FlopiResponse, with a status code, an optional FleaMarketSearchData
 * payload and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketTopSearchResponse(
    override val status: Int,
    override val response: FleaMarketSearchData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<FleaMarketSearchData>()
