/*
 * Backs the dialog list screen. It exposes a paged stream of chat items and the stored message
 * count, and turns UI actions into one-shot events on `_news`. A swipe deletes the dialog through
 * the repository and then posts a refresh. A chat click posts a navigation event that carries the
 * clicked item.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.MessageRepository
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.model.ui.ChatItemUi
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

class DialogsViewModel @Inject constructor(
    private val messageRepository: MessageRepository,
    preferencesRepository: PreferencesRepository
) : StateViewModel<DialogsViewModel.State, DialogsViewModel.Event, DialogsViewModel.UiAction>(
    State.Loading
) {
    private var id: Int? = null
    val countMsg: StateFlow<Int?> = preferencesRepository.msgCount
    /**
     * `cachedIn(viewModelScope)` keeps loaded pages for the life of the view model, so a screen
     * that collects again after a configuration change reuses them instead of paging from the
     * start.
     */
    val dialogs: Flow<PagingData<ChatItemUi>> = messageRepository.dialogs.cachedIn(viewModelScope)

    sealed class State {
        class Loaded(val list: List<ChatItemUi>) : State()
        object Loading : State()
    }

    sealed class Event {
        object NavBack : Event()
        data class NavChat(val chatUiItemUi: ChatItemUi) : Event()
        object Refresh : Event()
        data class SwipeSnackbar(val dialogName: String, val position: Int) : Event()
    }

    sealed class UiAction {
        data class CancelSwipe(val position: Int) : UiAction()
        data class SwipeDialogConfirm(val position: Int) : UiAction()
        /**
         * Unlike the other actions, this position is a `Long`, and it is passed unchanged to
         * `asyncDeleteDialog`.
         */
        data class SwipeDialog(val position: Long) : UiAction()
        data class ChatClicked(val chatUiItemUi: ChatItemUi) : UiAction()
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.CancelSwipe -> {
            }
            is UiAction.SwipeDialog -> {
                messageRepository.asyncDeleteDialog(t.position)
                // `Refresh` is posted after the delete call returns, so the screen reloads the
                // paged list.
                _news.postValue(Event.Refresh)
            }
            is UiAction.SwipeDialogConfirm -> {

            }
            is UiAction.ChatClicked ->
                _news.postValue(Event.NavChat(t.chatUiItemUi))

        }
    }

}
