/*
 * Declares the photo-list response body, which Moshi reads through
 * FleaMarketPhotoResponseJsonAdapter because of the JsonClass annotation.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FleaMarketPhotoResponse(
    override val status: Int,
    override val response: List<FleaMarketPhotos>?,
    override val error: FlopiResponse.Error?,
) : FlopiResponse<List<FleaMarketPhotos>>()
