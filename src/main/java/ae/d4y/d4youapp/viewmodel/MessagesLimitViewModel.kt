/*
 * Refills the message limit and then sends a message that is waiting to go out. A Refill action
 * runs inside ioCoroutine and asks the promo repository to refill the limit. On Success it sends
 * the held message, posts a success toast and then posts NavBack. On NotEnoughCredits it posts
 * NotEnough instead. The loader LiveData is set to true before the refill call and back to false
 * in both branches, so the view can show progress while the call runs.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.MessageRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.data.repository.data.TypeMessage
import ae.d4y.d4youapp.model.domain.Message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class MessagesLimitViewModel @Inject constructor(
    private val promoRepository: PromoRepository,
    private val messageRepository: MessageRepository,
): StateViewModel<MessagesLimitViewModel.State, MessagesLimitViewModel.Event, MessagesLimitViewModel.UiAction> (State()){

    data class State(
        val isLoading: Boolean = true
    )

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    override fun accept(t: UiAction) =
        when (t) {
            is UiAction.Refill -> ioCoroutine {
                _loader.postValue(true)

                when (promoRepository.refillLimit()) {
                    PromoRepository.RefillMsgLimitResult.Success -> {
                        // A null text is sent as an empty string, so send always receives a
                        // non-null text.
                        messageRepository.send(t.msgToSend.buddyId, t.msgToSend.text ?: "", TypeMessage.TextAndImage, t.msgToSend.imageUrl, 0, null)
                        _news.postValue(Event.ToastMsg(R.string.successfully))

                        _loader.postValue(false)

                        // The loader is set to false before NavBack is posted, so progress is
                        // cleared before the screen leaves.
                        _news.postValue(Event.NavBack)
                    }
                    PromoRepository.RefillMsgLimitResult.NotEnoughCredits -> {
                        _state.value = _state.value.copy(isLoading = true)

                        _loader.postValue(false)

                        _news.postValue(Event.NotEnough)

                        _state.value = _state.value.copy(isLoading = false)
                    }
                }
            }
        }

    sealed class UiAction {
        data class Refill(val msgToSend: Message): UiAction()
    }

    sealed class Event {
        data class ToastMsg (val msg: Int): Event()
        object NotEnough: Event()
        object NavBack: Event()
    }
}
