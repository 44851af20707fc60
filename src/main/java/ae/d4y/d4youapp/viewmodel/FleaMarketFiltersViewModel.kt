/*
 * Holds the flea market filter settings while they are edited. The filters model is read from the
 * SavedStateHandle under "filters" and copied into the state once, at construction. Each UiAction
 * passed to accept runs inside ioCoroutine and replaces one or two fields of that model through a
 * data-class copy, leaving the other fields as they were. The top-level sort index is kept apart
 * in sortSelect, while the chosen sort model is stored in the filters.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketSortModel
import ae.d4y.d4youapp.util.Either

import androidx.lifecycle.SavedStateHandle

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FleaMarketFiltersViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) :
    StateViewModel<FleaMarketFiltersViewModel.State, FleaMarketFiltersViewModel.Event, FleaMarketFiltersViewModel.UiAction>(
        State(),
    ) {
    data class State(
        val filters: FleaMarketFiltersModel? = null,
    )

    sealed class Event {
        object Saved : Event()
        data class Toast(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {
        data class SetSortState(val index: Int) : UiAction()
        data class SetSortStateLevelTwo(val sort: FleaMarketSortModel) : UiAction()
        data class SetPriceState(val start: Int?, val end: Int?) : UiAction()
        data class SetShowDistanceState(val value: Int) : UiAction()
        data class SetCityState(val value: PickedCity?) : UiAction()
        data class SetCatState(val name: String, val id: Long) : UiAction()
    }

    /**
     * Holds the selected top-level sort index. It is null until a SetSortState action arrives, and
     * it is never written into the filters model.
     */
    private val _sortSelect = MutableStateFlow<Int?>(null)
    val sortSelect: StateFlow<Int?> = _sortSelect

    // Read from the saved state on every access
    val filters: FleaMarketFiltersModel?
        get() = savedStateHandle.get<FleaMarketFiltersModel>("filters")

    init {
        // Seeds the state from the saved handle only once. Later actions change the state but
        // never write back to the handle, so filters and the state's filters can differ
        // afterwards.
        _state.value = _state.value.copy(filters = filters)
    }

    override fun accept(t: UiAction) {
        ioCoroutine {
            when (t) {
                is UiAction.SetSortState -> {
                    _sortSelect.value = t.index
                }
                is UiAction.SetSortStateLevelTwo -> {
                    // Every branch copies through ?., so when no filters were saved the model
                    // stays null and the action has no effect on it.
                    _state.value = _state.value.copy(
                        filters = _state.value.filters?.copy(
                            sort = t.sort,
                        ),
                    )
                }
                is UiAction.SetPriceState -> {
                    // Both bounds are replaced together. For example, SetPriceState(10, null) sets
                    // startPrice to 10 and endPrice to null, whatever endPrice held before.
                    _state.value = _state.value.copy(
                        filters = _state.value.filters?.copy(
                            startPrice = t.start,
                            endPrice = t.end,
                        ),
                    )
                }
                is UiAction.SetShowDistanceState -> {
                    _state.value = _state.value.copy(
                        filters = _state.value.filters?.copy(
                            distance = t.value,
                        ),
                    )
                }
                is UiAction.SetCatState -> {
                    // The category id and name are written in one copy so that they stay paired.
                    _state.value = _state.value.copy(
                        filters = _state.value.filters?.copy(catId = t.id, catName = t.name),
                    )
                }
                is UiAction.SetCityState -> {
                    // Passing a null PickedCity sets location to null.
                    _state.value = _state.value.copy(
                        filters = _state.value.filters?.copy(
                            location = t.value,
                        ),
                    )
                }
            }
        }
    }
}
