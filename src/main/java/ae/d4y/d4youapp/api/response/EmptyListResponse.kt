/*
 * A response envelope whose payload is a nullable list of Empty items, alongside status and error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmptyListResponse(
    override val status: Int,
    override val response: List<Empty>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<Empty>>()
