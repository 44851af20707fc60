/*
 * Pages swipe items from SwipeRepository using the load size the Paging library requests. An empty
 * result is retried once, and any exception is logged before being reported as a load error.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import ae.d4y.d4youapp.data.repository.SwipeRepository
import androidx.paging.PagingSource
import androidx.paging.PagingState
import javax.inject.Inject
import timber.log.Timber

@Deprecated("Paging at back-end don't works properly")
class SwipePagingSource @Inject constructor(
    private val repository: SwipeRepository,
) : PagingSource<Int, SwipeItem>() {
    /**
     * Uses the same anchor rule as the other sources: the anchor page's prevKey plus one, else its
     * nextKey minus one.
     */
    override fun getRefreshKey(state: PagingState<Int, SwipeItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SwipeItem> {
        val page = params.key ?: 0
        return try {
            var data = repository.getSwipes(params.loadSize, page)
            // query once more if the first request returned nothing
            if (data.isEmpty()) { data = repository.getSwipes(params.loadSize, page) }
            // A page shorter than the requested size is taken as the last one, so a short or still
            // empty second attempt also ends paging.
            LoadResult.Page(
                data = data,
                prevKey = if (page == 0) null else page - 1,
                nextKey = if (data.size < params.loadSize) null else page + 1,
            )
        } catch (e: Exception) {
            Timber.w(e)
            return LoadResult.Error(e)
        }
    }
}
