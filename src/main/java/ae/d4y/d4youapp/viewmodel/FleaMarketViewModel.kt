/*
 * Holds the flea-market search screen's filter and layout state and turns UI actions into searches
 * through the search use case. Actions arrive through accept, which either edits the filters in
 * state or calls onSearchSubmit or getTopSearch. Those two record the latest text in the shared
 * query field and hand the request to the use case, whose result flows, ads and topSearch, the
 * screen collects. Category and min/max limit changes only edit state and take effect on the next
 * submitted search.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.usecase.FleaMarketSearchUseCase
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FleaMarketViewModel @Inject constructor(
    private val fleaMarketUseCase: FleaMarketSearchUseCase,
    private val preferencesRepository: PreferencesRepository
) :
    StateViewModel<FleaMarketViewModel.State, FleaMarketViewModel.Event, FleaMarketViewModel.UiAction>(
        State()
    ) {

    /**
     * Cached in viewModelScope so collectors that resubscribe, such as after a configuration
     * change, reuse the loaded pages instead of restarting paging.
     */
    val ads: Flow<PagingData<FleaMarketItemDomain>> = fleaMarketUseCase.getSearchChange().cachedIn(viewModelScope)

    val topSearch: Flow<List<FleaMarketTopSearchDomain>> = fleaMarketUseCase.getTopSearchChange()

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.QueryChange -> onSearchSubmit(t.query, false)
            is UiAction.StartSearch -> onSearchSubmit(t.query, true)
            is UiAction.QueryTopChange -> getTopSearch(t.query, false)
            is UiAction.StartTopSearch -> getTopSearch(t.query, true)
            is UiAction.SetCat -> {
                val value = _state.value
                _state.value = value.copy(
                    filters = value.filters.copy(catId = t.catId, catName = t.name)
                )
            }

            is UiAction.UpdateFilters -> {
                val value = _state.value
                // A null payload resets every filter to its defaults. The new model replaces the
                // stored query too, so the following submit writes the last remembered query back
                // in before searching.
                _state.value = value.copy(filters = t.data ?: FleaMarketFiltersModel())
                onSearchSubmit(query = query, isInstantSearch = true)
            }

            is UiAction.UpdateCountLimit -> {
                val value = _state.value
                _state.value = value.copy(
                    filters = value.filters.copy(
                        min = t.min,
                        max = t.max
                    )
                )
            }

            UiAction.ChangeAdapter -> {
                val value = _state.value
                _state.value = value.copy(isGridAdapter = !value.isGridAdapter)
            }
        }
    }


    /**
     * Last text from either a normal or a top search. UpdateFilters reuses it, so after a
     * top-search keystroke the next filter update searches with that text.
     */
    private var query: String = ""
    private fun onSearchSubmit(query: String, isInstantSearch: Boolean) {
        this.query = query
        val value = _state.value
        // State is updated before launching so the coroutine reads filters that already carry the
        // new query.
        _state.value = value.copy(filters = value.filters.copy(query = query))
        viewModelScope.launch { fleaMarketUseCase.onDataSubmit(state.value.filters, isInstantSearch) }
    }

    /**
     * Blank or whitespace-only text still replaces query but sends no top-search request.
     */
    private val getTopSearch: (query: String, isInstantSearch: Boolean) -> Unit =
        { query, isInstantSearch ->
            this.query = query
            if (query.isNotBlank())
                ioCoroutine {
                    fleaMarketUseCase.onDataSubmitTopSearch(query, isInstantSearch)
                }

        }


    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    data class State(
        val isGridAdapter: Boolean = true,
        val filters: FleaMarketFiltersModel = FleaMarketFiltersModel()
    )

    sealed class UiAction {
        data class StartSearch(val query: String) : UiAction()
        data class QueryChange(val query: String) : UiAction()

        data class StartTopSearch(val query: String) : UiAction()
        data class QueryTopChange(val query: String) : UiAction()
        data class SetCat(val catId: Long, val name: String) : UiAction()
        data class UpdateFilters(val data: FleaMarketFiltersModel?) : UiAction()
        /**
         * Declares max before min, while accept reads them by name, so the order matters only to
         * callers passing arguments by position.
         */
        data class UpdateCountLimit(val max: Int, val min: Int) : UiAction()
        object ChangeAdapter : UiAction()

    }
}
