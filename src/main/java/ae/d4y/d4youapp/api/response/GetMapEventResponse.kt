package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse
import com.squareup.moshi.JsonClass

/**
 * Codegen builds the adapter from these constructor parameters. The private vals are read back
 * through the getters.
 */
@JsonClass(generateAdapter = true)
class GetMapEventResponse(
    private val status: Int,
    private val response: List<MapEventData>?,
    private val error: FlopiResponse.Error?
) : FlopiResponse<List<MapEventData>>() {
    override fun getStatus(): Int = status

    override fun getResponse(): List<MapEventData>? = response

    override fun getError(): FlopiResponse.Error? = error
}
