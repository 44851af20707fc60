/*
 * Wraps a create-post reply in a status code, an optional CreatePostData payload and an optional
 * error, all read by Moshi.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePostResponse(
    override val status: Int,
    override val response: CreatePostData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<CreatePostData>()
