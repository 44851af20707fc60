/*
 * Loads flea market listings page by page for the Paging library, from the general listing
 * endpoint or, when isMyAds is set, from the user's own ads. load turns the page key into an item
 * offset, calls the chosen endpoint and maps its Either result to an error or a page with
 * neighbour keys. getRefreshKey picks the page to reload after invalidation.
 */
package ae.d4y.d4youapp.data.paging

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.util.Either

import androidx.paging.PagingSource
import androidx.paging.PagingState

class FleaMarketPagingSource(
    private val encapsulatedApi: Api,
    private val key: FlopiToken,
    private val isMyAds: Boolean,
    private val fleaMarketFiltersModel: FleaMarketFiltersModel?
) : PagingSource<Int, FleaMarketItemDomain>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FleaMarketItemDomain> {
        // Keys are zero-based page numbers and a first load starts at page 0, so page 3 asks for
        // offset 60 with a limit of 20.
        val position = params.key ?: STARTING_PAGE_INDEX
        // When isMyAds is false the filters model must be non-null or the !! throws; the own-ads
        // call takes no filters.
        val method = if (!isMyAds) {
            encapsulatedApi.fleaMarket(
                key,
                position * LOADING_PAGE_SIZE,
                LOADING_PAGE_SIZE,
                fleaMarketFiltersModel!!
            )
        } else {
            encapsulatedApi.myFleaMarket(
                key,
                position * LOADING_PAGE_SIZE,
                LOADING_PAGE_SIZE
            )
        }
        return when (method) {
            is Either.Left -> {
                LoadResult.Error(RuntimeException(method.a.message))
            }
            is Either.Right -> {
                val dtoData = method.b
                // Loading stops only after a request returns an empty list, which gets no next
                // key; page 0 never gets a previous key.
                LoadResult.Page(
                    data = dtoData,
                    prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                    nextKey = if (dtoData.isEmpty()) null else position + 1
                )
            }
        }
    }

    /**
     * Reloads the page around the anchor: a page with prevKey 2 gives key 3, and the first page,
     * with prevKey null and nextKey 1, gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, FleaMarketItemDomain>): Int? {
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
