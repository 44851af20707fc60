/*
 * Models a restore-email reply for Moshi: an Int status, an optional Int payload and an optional
 * error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreEmailResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?,
) : FlopiResponse<Int>()
