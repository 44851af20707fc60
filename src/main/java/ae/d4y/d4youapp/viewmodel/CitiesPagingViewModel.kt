/*
 * Turns a city search into a paged stream of city entities held in State. Each Search action
 * builds a fresh pager for the country and query and replaces the previous flow. The UI must
 * therefore collect whichever flow State holds now, and State starts with null until the first
 * search.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.GeocodingRepository
import ae.d4y.d4youapp.model.room.CityEntity
import ae.d4y.d4youapp.util.timberHandler
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.plus
import javax.inject.Inject

class CitiesPagingViewModel @Inject constructor(
    private val repository: GeocodingRepository
) : StateViewModel<CitiesPagingViewModel.State, CitiesPagingViewModel.Event, CitiesPagingViewModel.UiAction>(initialState = State()) {

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.Search -> {
                // cachedIn keeps the loaded pages in viewModelScope, extended with timberHandler,
                // so a new collector of this flow reuses them instead of reloading.
                _state.value = _state.value.copy(
                    paging = repository.citiesPaging(t.countryId, t.query).flow
                        .cachedIn(viewModelScope + timberHandler)
                )
            }
        }
    }

    data class State(val paging: Flow<PagingData<CityEntity>>? = null)

    sealed class Event
    sealed class UiAction {
        data class Search(val countryId: Long, val query: String?) : UiAction()
    }
}
