package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.util.Either
import androidx.paging.PagingSource
import androidx.paging.PagingState

/**
 * Pages the users who liked the post with id. Keys are page indexes from 0, sent as offsets of 25
 * items.
 */
class LikePagingSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val id: Int
) : PagingSource<Int, Post.User>() {

    companion object {
        private const val STARTING_PAGE_INDEX = 0

        private const val LOADING_PAGE_SIZE = 25
    }

    /**
     * The refresh key is used for subsequent calls to PagingSource.Load after the initial load.
     */
    override fun getRefreshKey(state: PagingState<Int, Post.User>): Int? {
        // We need to get the previous key (or next key if previous is null) of the page
        // that was closest to the most recently accessed index.
        // Anchor position is the most recently accessed index.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post.User> {
        val currentPage = params.key ?: STARTING_PAGE_INDEX

        // Key 2 gives offset 50 and limit 25. Changing STARTING_PAGE_INDEX would shift every
        // offset.
        return when (val result = encapsulatedApi.getLikesPost(
            key,
            currentPage * LOADING_PAGE_SIZE,
            LOADING_PAGE_SIZE,
            id
        )) {
            is Either.Left -> {
                // handle errors
                LoadResult.Error(RuntimeException(result.a.message))
            }
            is Either.Right -> {
                // Only an empty result ends paging, so a short last page still triggers one more
                // request.
                LoadResult.Page(
                    data = result.b,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (result.b.isEmpty()) null else currentPage + 1
                )
            }
        }
    }
}
