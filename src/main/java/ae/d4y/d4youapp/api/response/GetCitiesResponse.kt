/*
 * Holds a cities reply with an integer status, an optional list of CityData and an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCitiesResponse(
    override val status: Int,
    override val response: List<CityData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<CityData>>()
