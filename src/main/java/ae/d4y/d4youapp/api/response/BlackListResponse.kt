/*
 * Black list payload in the shared envelope, holding a required status, an optional list of
 * entries and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlackListResponse(
    override val status: Int,
    override val response: List<BlackListData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<BlackListData>>()
