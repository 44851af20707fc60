/*
 * Loads meetings for the Paging library in pages of 25, sending the token and the optional picked
 * city with each request. Page numbers are turned into item offsets, and a "Not found" failure
 * yields an empty last page instead of an error.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingSource
import androidx.paging.PagingState

class MeetingListSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val pickedCity: PickedCity?,
) : PagingSource<Int, MeetingData>() {

    /**
     * Restarts near the anchor: the anchor page's prevKey plus one, else its nextKey minus one, so
     * a first page with nextKey 1 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, MeetingData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MeetingData> {
        // Set the current page to 0 on the initial load if none provided
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        // The API takes an item offset rather than a page number, so page 2 asks for 25 items from
        // offset 50, whatever params.loadSize says.
        return when (
            val response =
                encapsulatedApi.meetingList(
                    key,
                    currentPage * LOADING_PAGE_SIZE,
                    LOADING_PAGE_SIZE,
                    pickedCity,
                )
        ) {
            is Either.Left -> if (response.a.message.equals("Not found", ignoreCase = true)) {
                    // A "Not found" message, in any case, ends paging quietly with no next key.
                    LoadResult.Page(
                        data = emptyList(),
                        prevKey = if (currentPage == 0) null else currentPage - 1,
                        nextKey = null,
                    )
                } else {
                    LoadResult.Error(RuntimeException(response.a.message))
                }
            is Either.Right -> LoadResult.Page(
                    data = response.b,
                    prevKey = if (currentPage == 0) null else currentPage - 1,
                    nextKey = if (response.b.isNotEmpty()) currentPage + 1 else null,
                )
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 0
        private const val LOADING_PAGE_SIZE = 25
    }
}
