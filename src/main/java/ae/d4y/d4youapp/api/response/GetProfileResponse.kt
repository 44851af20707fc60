/*
 * Wraps a profile reply as a status, a nullable ProfileData payload and a nullable error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * This is a plain class, not a data class, so instances compare by identity and have no copy().
 */
@JsonClass(generateAdapter = true)
class GetProfileResponse(
    override val status: Int,
    override val response: ProfileData?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<ProfileData>()
