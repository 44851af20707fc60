/*
 * Wraps invite history data in a FlopiResponse carrying a status, an optional payload and an
 * optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteHistoryResponse(
    override val status: Int,
    override val response: InviteHistoryData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<InviteHistoryData>()
