/*
 * Reply envelope for adding a comment: an Int status, a nullable Int payload and a nullable
 * FlopiResponse error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCommentInPostResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Int>()
