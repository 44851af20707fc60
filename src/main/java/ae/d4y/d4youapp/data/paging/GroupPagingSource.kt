package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.GroupDomain
import ae.d4y.d4youapp.ui.groups.GroupsSearchModel
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages groups matching data, numbered from 1; the server takes the page's item offset.
 */
class GroupPagingSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val data: GroupsSearchModel,
    private val userId: Long?
) : PagingSource<Int, GroupDomain>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 1

        private const val LOADING_PAGE_SIZE = 25
    }

    /**
     * The refresh key is used for subsequent calls to PagingSource.Load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, GroupDomain>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GroupDomain> {
        // A null key means the first load, so it starts at page 1.
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        return when (val result = encapsulatedApi.groupSearch(
            key,
            (currentPage - STARTING_PAGE_INDEX) * LOADING_PAGE_SIZE,
            LOADING_PAGE_SIZE,
            data,
            userId
        )) {
            is Either.Left -> {
                // handle errors
                LoadResult.Error(RuntimeException(result.a.message))
            }
            is Either.Right -> {
                // Only an empty result ends the list, so a short last page still requests one
                // more. With 30 groups, pages 1, 2 and 3 return 25, 5 and 0 items.
                LoadResult.Page(
                    data = result.b,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (result.b.isEmpty()) null else currentPage + 1
                )
            }
        }
    }
}
