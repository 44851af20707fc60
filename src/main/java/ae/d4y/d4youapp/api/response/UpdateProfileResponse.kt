/*
 * FlopiResponse carrying a nullable Int payload beside status and error, with a Moshi-generated
 * JSON adapter.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateProfileResponse(
    override val status: Int,
    override val response: Int?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<Int>()
