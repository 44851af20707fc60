/*
 * Carries an integer status, an optional integer result and an optional error as a FlopiResponse.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Int>()
