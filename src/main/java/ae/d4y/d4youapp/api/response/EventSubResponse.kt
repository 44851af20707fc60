/*
 * Status code plus an optional EventSub list and an optional error, shaped as a FlopiResponse over
 * List<EventSub>.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSubResponse(
        override val status: Int,
        override val response: List<EventSub>?,
        override val error: FlopiResponse.Error?
) : FlopiResponse<List<EventSub>>()
