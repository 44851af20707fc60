/*
 * Pairs a required integer status with an optional GroupSub list and optional error, as
 * FlopiResponse overrides.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupSubResponse(
    override val status: Int,
    override val response: List<GroupSub>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<GroupSub>>()
