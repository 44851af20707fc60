/*
 * Response envelope for a create call, holding a required status, a nullable list of
 * FleaMarketItem and a nullable error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketCreateResponse(
  override val status: Int,

  override val response: List<FleaMarketItem>?,

  override val error: FlopiResponse.Error?
) : FlopiResponse<List<FleaMarketItem>>()
