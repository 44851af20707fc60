/*
 * Saves an edited comment on an event and reports the outcome as a one-off event. The fold's first
 * branch becomes a toast carrying its message, which may be null, and the second sends the screen
 * back.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.MeetingRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class CorrectCommentEventViewModel @Inject constructor(
    private val meetingRepository: MeetingRepository
) : StateViewModel<CorrectCommentEventViewModel.State, CorrectCommentEventViewModel.Event, CorrectCommentEventViewModel.UiAction>(initialState = State()) {

    fun save(id: Long, idEvent: Long, comment: String) {
        // The save runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            meetingRepository.updateCommentInEvent(id, idEvent, comment).fold({
                _news.value = Event.ToastMsg(it)
            }, {
                _news.value = Event.NavBack
            })
        }
    }

    override fun accept(t: UiAction) {}

    class State
    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: String?) : Event()
    }

    sealed class UiAction
}
