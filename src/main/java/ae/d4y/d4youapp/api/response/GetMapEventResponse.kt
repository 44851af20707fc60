package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * Codegen builds the adapter from these constructor parameters.
 */
@JsonClass(generateAdapter = true)
class GetMapEventResponse(
    override val status: Int,
    override val response: List<MapEventData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<MapEventData>>()
