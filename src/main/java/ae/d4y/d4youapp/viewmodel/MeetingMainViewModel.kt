/*
 * Pages meetings for the chosen city. A SetCityPicked action stores the city in the screen state
 * and pushes it into a state flow. transformLatest then switches to the repository's paging flow
 * for that city and drops the previous city's flow. The paged stream is cached in viewModelScope,
 * so later collectors share one stream while the ViewModel lives.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class MeetingMainViewModel @Inject constructor(
    private val meetingRepository: MeetingRepository,
    private val preferencesRepository: PreferencesRepository,
) : StateViewModel<MeetingMainViewModel.State, MeetingMainViewModel.Event, MeetingMainViewModel.UiAction>(State()) {

    /**
     * This starts at null, so the first load asks the repository for meetings with no city picked.
     * A StateFlow ignores an emit equal to its current value, so picking the same city again does
     * not reload.
     */
    private val liveSearchQueryWithDebounce =
        MutableStateFlow<PickedCity?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val meetings = getSearchChange()
        .cachedIn(viewModelScope)

    @OptIn(
        ExperimentalCoroutinesApi::class
    )
    fun getSearchChange(): Flow<PagingData<MeetingData>> =
        liveSearchQueryWithDebounce
            .transformLatest { pickedCity ->
                emitAll(
                    meetingRepository.meetingList(pickedCity)
                )
            }

    sealed class UiAction {
        class SetCityPicked(val pickedCity: PickedCity?) : UiAction()
    }

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    data class State(val pickedCity: PickedCity? = null)

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.SetCityPicked -> {
                _state.value = _state.value.copy(pickedCity = t.pickedCity)
                viewModelScope.launch {
                    // Emitting to a MutableStateFlow never suspends; launch only supplies a
                    // coroutine for the suspend call.
                    liveSearchQueryWithDebounce.emit(t.pickedCity)
                }

            }
        }
    }
}
