package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * A model class for the server's response
 *
 * @property status The status code returned from server
 * @property response The value returned from server
 * @property error Reason in case of no response or error occurs
 */
@JsonClass(generateAdapter = true)
data class LikePostResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Int>()
