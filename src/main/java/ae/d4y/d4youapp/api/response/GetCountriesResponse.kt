/*
 * Holds a countries reply for FlopiResponse: an integer status, an optional CountryData list and
 * an optional error.
 */
package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetCountriesResponse(
    override val status: Int,
    override val response: List<CountryData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<CountryData>>()
