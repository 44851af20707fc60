/*
 * Swipe list response envelope with a required integer status, an optional SwipeData list and an
 * optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSwipesResponse(
	override val status: Int, override val response: List<SwipeData>?,
	override val error: FlopiResponse.Error?
) : FlopiResponse<List<SwipeData>>()
