package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * The adapter reads the fields through the envelope's overridden properties.
 */
@JsonClass(generateAdapter = true)
class LoginResponse(
    override val status: Int,
    override val response: LoginResponseData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<LoginResponseData>()
