/*
 * Fetches the country list from GeocodingRepository once, when the view model is created, and
 * stores it in State.list. Event and UiAction have no subclasses, and accept ignores every action.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.model.Country
import ae.d4y.d4youapp.data.repository.GeocodingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CountryPagingViewModel @Inject constructor(
    private val repository: GeocodingRepository
) : StateViewModel<CountryPagingViewModel.State, CountryPagingViewModel.Event, CountryPagingViewModel.UiAction>(
    State()
) {

    init {
        ioCoroutine {
            val list = repository.getCountries()
            // copy keeps any other State fields unchanged. Until this line runs, list stays empty.
            _state.value = _state.value.copy(list = list)
        }
    }

    data class State(
        val list: List<Country> = emptyList()
    )

    sealed class Event {
    }

    sealed class UiAction {
    }

    override fun accept(t: UiAction) {
    }
}
