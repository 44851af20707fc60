/*
 * Carries the friend list result as a FlopiResponse: a status code, an optional list of FriendData
 * and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendResponse(
        override val status: Int,
        override val response: List<FriendData>?,
        override val error: FlopiResponse.Error?
) : FlopiResponse<List<FriendData>>()
