/*
 * Pages posts from a PostsRemoteSource in fixed pages of 10, keyed by page number from 0. Failures
 * become load errors, and paging ends at the first empty page.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.model.Post
import androidx.paging.PagingSource
import androidx.paging.PagingState

class PostPagingSource(
    private val postsSource: PostsRemoteSource,
) : PagingSource<Int, Post>() {

    override fun getRefreshKey(state: PagingState<Int, Post>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Post> {
        val page = params.key ?: 0
        // The page number is passed straight through as pageKey. A failure without an exception
        // still needs a Throwable, so a generic RuntimeException is supplied.
        return postsSource.getPosts(loadSize = PAGE_SIZE, pageKey = page).fold(
            { failure ->
                LoadResult.Error(failure.exception ?: RuntimeException("Unknown error when getting posts"))
            },
            { posts ->
                LoadResult.Page(
                    data = posts,
                    prevKey = if (page == 0) null else page - 1,
                    nextKey = if (posts.isNotEmpty()) page + 1 else null,
                )
            },
        )
    }

    companion object {
        private const val PAGE_SIZE = 10

    }
}
