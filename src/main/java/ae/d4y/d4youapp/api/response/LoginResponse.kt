package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * The fields stay private, so the adapter reads them only through these overridden getters.
 */
@JsonClass(generateAdapter = true)
class LoginResponse(
    private val status: Int,
    private val response: LoginResponseData?,
    private val error: FlopiResponse.Error?
) : FlopiResponse<LoginResponseData>() {
    override fun getStatus() = status
    override fun getResponse() = response
    override fun getError() = error
}
