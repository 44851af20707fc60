/*
 * Typed FlopiResponse whose payload is UnblockData, with both response and error nullable and a
 * Moshi-generated adapter.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnblockResponse(
    override val status: Int,
    override val response : UnblockData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<UnblockData>()
