/*
 * Holds the sign-up reply: status code, optional SignUpData payload and optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SignUpResponse(
    override val status: Int,
    override val response: SignUpData?,
    override val error: FlopiResponse.Error?
): FlopiResponse<SignUpData>()
