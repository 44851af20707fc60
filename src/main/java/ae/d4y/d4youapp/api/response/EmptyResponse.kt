/*
 * A response envelope carrying status, an optional single Empty payload and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyResponse(
    override val status: Int,
    override val response: Empty?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Empty>()
