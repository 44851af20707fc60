/*
 * The envelope for the new-message count reply holds a status, an optional GetCountNewMessages
 * payload and an optional error, typed through FlopiResponse.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCountNewMessagesResponse(
    override val status: Int,
    override val response: GetCountNewMessages?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<GetCountNewMessages>()
