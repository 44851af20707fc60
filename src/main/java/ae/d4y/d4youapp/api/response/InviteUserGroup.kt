/*
 * Wraps a list response: an integer status, an optional list of InviteUserGroupData entries and
 * optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteUserGroup(
    override val status: Int,
    override val response: List<InviteUserGroupData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<InviteUserGroupData>>()
