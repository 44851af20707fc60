package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.InviteHistory
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages invite history. Keys are page indexes from 0, turned into item offsets of 20 per page.
 */
class InviteHistoryPagingSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
) : PagingSource<Int, InviteHistory>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0

        private const val LOADING_PAGE_SIZE = 20
    }

    /**
     * The refresh key is used for subsequent calls to PagingSource.Load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, InviteHistory>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InviteHistory> {
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        // The offset is page times size, so key 3 requests items 60 to 79. STARTING_PAGE_INDEX
        // must stay 0 for the first page to start at item 0.
        return when (val result = encapsulatedApi.getInviteHistory(
            key,
            currentPage * LOADING_PAGE_SIZE,
            LOADING_PAGE_SIZE,
        )) {
            is Either.Left -> {
                // handle errors
                LoadResult.Error(RuntimeException(result.a.message))
            }
            is Either.Right -> {
                // Only an empty result ends paging, so one extra request follows a short last
                // page.
                LoadResult.Page(
                    data = result.b.result,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (result.b.result.isEmpty()) null else currentPage + 1
                )
            }
        }
    }
}
