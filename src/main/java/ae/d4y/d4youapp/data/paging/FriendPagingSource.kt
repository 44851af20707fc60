/*
 * Pages a list of users for the Paging library, choosing the endpoint by the SubStatus passed in,
 * with the same query, filters and token on every request. load turns the zero-based page key into
 * an item offset, fetches one page and maps the Either result to an error or a page whose
 * neighbour keys step by one. getRefreshKey reloads the page nearest the user's scroll position.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.util.Either

import androidx.paging.PagingSource
import androidx.paging.PagingState

class FriendPagingSource(
    private val encapsulatedApi: Api,
    private val query: String,
    private val type: SubStatus,
    private val key: FlopiToken,
    private val userId: Long?,
    private val filters: FiltersFriends
) : PagingSource<Int, Friend>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Friend> {
        // A missing key means the first load, page 0; page 2 asks for 20 items from offset 40.
        val position = params.key ?: STARTING_PAGE_INDEX
        // The when covers every SubStatus value, so no default branch is needed.
        val method = when (type) {
            // These calls take the limit before the offset, and the order of both matters to the
            // endpoint.
            SubStatus.FRIEND -> encapsulatedApi.confirmFriend(
                key,
                query,
                LOADING_PAGE_SIZE,
                position * LOADING_PAGE_SIZE,
                userId,
                filters
            )
            SubStatus.SUB -> encapsulatedApi.unconfirmFriend(
                key,
                query,
                LOADING_PAGE_SIZE,
                position * LOADING_PAGE_SIZE,
                userId,
                filters
            )
            // The search branch passes no userId, so that value affects only the FRIEND and SUB
            // lists.
            SubStatus.NOBODY, SubStatus.REQUEST, SubStatus.MY -> encapsulatedApi.searchUsers(
                key,
                query,
                LOADING_PAGE_SIZE,
                position * LOADING_PAGE_SIZE,
                filters
            )
        }
        // A Left result becomes a load error whose RuntimeException carries only its message; a
        // Right result becomes a page.
        return when (method) {
            is Either.Left -> {
                LoadResult.Error(RuntimeException(method.a.message))
            }
            is Either.Right -> {
                val dtoData = method.b
                // An empty list ends forward paging, so one extra request is always made past the
                // last user.
                LoadResult.Page(
                    data = dtoData,
                    prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = if (dtoData.isEmpty()) null else position + 1
                )
            }
        }
    }

    /**
     * Returns the anchor page's own key, taken from prevKey plus one or, on page 0, nextKey minus
     * one; it returns null if nothing is anchored yet.
     */
    override fun getRefreshKey(state: PagingState<Int, Friend>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 0
        private const val LOADING_PAGE_SIZE = 20
    }

}
