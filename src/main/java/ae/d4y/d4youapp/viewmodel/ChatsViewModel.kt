/*
 * Supplies the chats screen with a likes list loaded once at construction and with two counters
 * taken straight from repositories. The loaded list is written into State by copying the current
 * state, so the screen sees two empty lists until the load finishes. The counters are exposed as
 * flows that the UI collects itself, and no user action changes anything.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.model.ui.SympathyDemarcation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject

class ChatsViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    preferencesRepository: PreferencesRepository
) : StateViewModel<ChatsViewModel.State, ChatsViewModel.Event, ChatsViewModel.UiAction>(initialState = State()) {

    val countEvent: Flow<Int>
    val countMsg: StateFlow<Int>

    init {
        ioCoroutine {
            val sympathies = profileRepository.getLikesList(false)
            _state.value = _state.value.copy(sympathies = sympathies)
        }

        countEvent = profileRepository.getEventsCount()
        countMsg = preferencesRepository.msgCount
    }

    /**
     * UiAction has no subclasses, so there is nothing to handle here.
     */
    override fun accept(t: UiAction) {}

    /** UI state normally represents the rendered model on the screen at any given time. */

    data class State(
        val sympathies: SympathyDemarcation<List<Sympathy>, List<Sympathy>> =
            SympathyDemarcation(emptyList(), emptyList())
    )

    /** Transient UI-related events that are delivered to the UI asynchronously. */
    sealed class Event {
        object NavBack : Event()
    }

    /** User interactions. */
    sealed class UiAction
}
