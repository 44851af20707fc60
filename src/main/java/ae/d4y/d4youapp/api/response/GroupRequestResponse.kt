/*
 * Pairs a required integer status with an optional GroupRequest list and optional error, as
 * FlopiResponse overrides.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupRequestResponse(
    override val status: Int,
    override val response: List<GroupRequest>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<GroupRequest>>()
