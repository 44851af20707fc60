/*
 * Response envelope for a category list: status is required, while the list and the error may be
 * null.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketCatResponse(
  override val status: Int,

  override val response: List<FleaMarketCatData>?,

  override val error: FlopiResponse.Error?
) : FlopiResponse<List<FleaMarketCatData>>()
