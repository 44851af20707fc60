/*
 * Pages the users offered for invitation to one group, filtered by the given string, for the
 * Paging library. load maps a zero-based page key to an offset, calls the group invite endpoint
 * once per page and turns its Either result into an error or a page. getRefreshKey restores the
 * page nearest the scroll anchor.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.GroupFriend
import ae.d4y.d4youapp.util.Either

import androidx.paging.PagingSource
import androidx.paging.PagingState

class GroupFriendSource(
    private val groupId: Int,
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val data: String,
    private val userId: Long?
) : PagingSource<Int, GroupFriend>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, GroupFriend> {
        // Pages hold 25 items here, not 20, so page 2 starts at offset 50.
        val position = params.key ?: STARTING_PAGE_INDEX
        return when (val method = encapsulatedApi.groupInviteUsers(
            key,
            groupId,
            data,
            LOADING_PAGE_SIZE,
            position * LOADING_PAGE_SIZE,
        )) {
            is Either.Left -> {
                LoadResult.Error(RuntimeException(method.a.message))
            }
            is Either.Right -> {
                val dtoData = method.b
                // Page 0 has no previous key, and an empty response ends paging with no next key.
                LoadResult.Page(
                    data = dtoData,
                    prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = if (dtoData.isEmpty()) null else position + 1
                )
            }
        }
    }

    /**
     * A page with prevKey 1 gives refresh key 2; on page 0 nextKey 1 minus one gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupFriend>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    companion object {
        private const val STARTING_PAGE_INDEX = 0
        private const val LOADING_PAGE_SIZE = 25
    }

}
