/*
 * Loads the members of the meeting whose id comes from the saved-state "id" argument, filtered by
 * a query. QueryChange waits 700 ms and then searches, while StartSearch searches at once. Each
 * search cancels the previous request job, so the list holds the result of the last search
 * started.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.data.repository.MeetingRepository
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MeetingMembersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val meetingRepository: MeetingRepository,
) : StateViewModel<MeetingMembersViewModel.State, MeetingMembersViewModel.Event, MeetingMembersViewModel.UiAction>(State()) {

    /**
     * Construction throws if the saved state carries no id.
     */
    private val id: Long = savedStateHandle["id"]!!

    private fun getMembers(query: String) {
        job?.cancel()
        job = viewModelScope.launch {
            // Failures are ignored; only a successful result updates the list.
            meetingRepository.getMembers(id, query).fold({
            },{
                _state.value = _state.value.copy(list = it)
            })
        }
    }

    private var job: Job? = null

    data class State(
        val list: List<EventSub> = emptyList(),
    )

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {
        class StartSearch(val query: String) : UiAction()
        class QueryChange(val query: String) : UiAction()
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.QueryChange -> {
                viewModelScope.launch {
                    // Newer keystrokes do not cancel this delayed coroutine, so each one still
                    // calls getMembers after 700 ms. Only the cancel of the earlier request job
                    // leaves the latest query's result in the list.
                    delay(700)
                    getMembers(t.query)
                }
            }
            is UiAction.StartSearch -> {
                getMembers(t.query)
            }
        }
    }
}
