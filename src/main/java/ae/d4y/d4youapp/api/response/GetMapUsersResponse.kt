package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * status is required, and response and error may each be null or absent.
 */
@JsonClass(generateAdapter = true)
class GetMapUsersResponse(
    private val status: Int,
    private val response: List<MapUserData>?,
    private val error: FlopiResponse.Error?
) : FlopiResponse<List<MapUserData>>() {
    override fun getStatus(): Int = status

    override fun getResponse(): List<MapUserData>? = response

    override fun getError(): FlopiResponse.Error? = error
}
