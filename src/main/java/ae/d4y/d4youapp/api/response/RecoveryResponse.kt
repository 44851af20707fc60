/*
 * Holds a parsed reply with a required status, an optional Int payload and an optional error, in
 * the FlopiResponse shape.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecoveryResponse(
        override val status: Int,
        override val response: Int?,
        override val error: FlopiResponse.Error?) : FlopiResponse<Int>()
