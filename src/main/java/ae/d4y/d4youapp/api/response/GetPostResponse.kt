/*
 * Wraps a post lookup reply as a numeric status, plus either a GetPostData payload or an error,
 * both nullable.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at build time, so JSON keys bind to the constructor
 * properties.
 */
@JsonClass(generateAdapter = true)
data class GetPostResponse(
    override val status: Int,
    override val response: GetPostData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<GetPostData>()
