/*
 * Holds a map users reply: an integer status, an optional MapUserData list and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetMapUsersResponse(
    override val status: Int,
    override val response: List<MapUserData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<MapUserData>>()
