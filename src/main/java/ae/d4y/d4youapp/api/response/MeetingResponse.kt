/*
 * Holds one meeting's status code, optional meeting data and optional error, with a
 * Moshi-generated JSON adapter.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingResponse(
    override val status: Int,
    override val response: MeetingData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<MeetingData>()
