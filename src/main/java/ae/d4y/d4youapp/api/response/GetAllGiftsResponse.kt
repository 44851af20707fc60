package ae.d4y.d4youapp.api.response

import com.drabetro.flopicommons.FlopiResponse

/**
 * Response holding all the gifts grouped by their categories
 */
class GetAllGiftsResponse(
    override val status: Int,
    override val response: List<CategoryWithGiftsData>?,
    override val error: FlopiResponse.Error?
) : FlopiResponse<List<CategoryWithGiftsData>>()
