/*
 * Turns filter models and top-search text submitted by callers into streams of repository results.
 * Each stream merges an instant channel with a debounced channel into one query stream. The shared
 * flows keep no replay, so callers must already be collecting getSearchChange or
 * getTopSearchChange before they submit, or the values are dropped.
 */
package ae.d4y.d4youapp.data.usecase

import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import androidx.paging.PagingData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf

class FleaMarketSearchUseCase @Inject constructor(
    private val fleaMarketRepository: FleaMarketRepository,
) {

    companion object {
        /**
         * Quiet period in milliseconds: three entries submitted 200 ms apart yield only the third,
         * once 700 ms pass with nothing new.
         */
        private const val DEBOUNCE_INPUT_TIME = 700L
    }

    private val liveSearchQueryWithDebounce = MutableSharedFlow<FleaMarketFiltersModel>()
    private val liveSearchQueryWithInstantSearch = MutableSharedFlow<FleaMarketFiltersModel>()

    /**
     * Each source drops consecutive equal values on its own, so the same model sent once instantly
     * and once debounced still reaches the repository twice. flatMapLatest cancels the previous
     * paging stream whenever a newer model arrives.
     */
    fun getSearchChange(): Flow<PagingData<FleaMarketItemDomain>> {
        return flowOf(
            liveSearchQueryWithInstantSearch.distinctUntilChanged(),
            liveSearchQueryWithDebounce
                .debounce(DEBOUNCE_INPUT_TIME)
                .distinctUntilChanged(),
        )
            .flattenMerge()
            .flatMapLatest { model ->
                fleaMarketRepository.getPagingData(model)
            }.distinctUntilChanged()
    }

    /**
     * Emit suspends until current collectors take the value, since the flows have no buffer; the
     * flag chooses whether the value waits out the debounce window.
     */
    suspend fun onDataSubmit(data: FleaMarketFiltersModel, isInstantSearch: Boolean) {
        if (isInstantSearch) {
            liveSearchQueryWithInstantSearch.emit(data)
        } else {
            liveSearchQueryWithDebounce.emit(data)
        }
    }

    private val topLiveSearchQueryWithDebounce = MutableSharedFlow<String>()
    private val topLiveSearchQueryWithInstantSearch = MutableSharedFlow<String>()

    /**
     * Same merge as getSearchChange, keyed by the raw query string and ending in a list of
     * top-search results.
     */
    fun getTopSearchChange(): Flow<List<FleaMarketTopSearchDomain>> {
        return flowOf(
            topLiveSearchQueryWithInstantSearch.distinctUntilChanged(),
            topLiveSearchQueryWithDebounce
                .debounce(DEBOUNCE_INPUT_TIME)
                .distinctUntilChanged(),
        )
            .flattenMerge()
            .flatMapLatest { query ->
                fleaMarketRepository.getTopSearchFleaMarket(query)
            }.distinctUntilChanged()
    }


    /**
     * Routing matches onDataSubmit, and with no collector the string is discarded.
     */
    suspend fun onDataSubmitTopSearch(data: String, isInstantSearch: Boolean) {
        if (isInstantSearch) {
            topLiveSearchQueryWithInstantSearch.emit(data)
        } else {
            topLiveSearchQueryWithDebounce.emit(data)
        }
    }


}
