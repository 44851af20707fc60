/*
 * Decodes a meeting list reply into a status, an optional list of MeetingData and an optional
 * error object.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MeetingListResponse(
    override val status: Int,
    override val response: List<MeetingData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<MeetingData>>()
