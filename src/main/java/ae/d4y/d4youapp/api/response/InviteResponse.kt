/*
 * Holds a decoded invite reply: an integer status, optional InviteData payload and optional error
 * object.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InviteResponse(
        override val status: Int,
        override val response: InviteData?,
        override val error: FlopiResponse.Error?
) : FlopiResponse<InviteData>()
