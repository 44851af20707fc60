/*
 * Carries an integer status, an optional list of Group and an optional error as a FlopiResponse.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupsResponse(
    override val status: Int,
    override val response: List<Group>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<Group>>()
