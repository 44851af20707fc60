/*
 * Wraps a status, an optional GroupDetails payload and an optional error in the shared
 * FlopiResponse shape.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupDetailsResponse(
    override val status: Int,
    override val response: GroupDetails?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<GroupDetails>()
