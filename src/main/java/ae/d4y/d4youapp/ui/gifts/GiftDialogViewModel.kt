/*
 * Deletes a gift when the dialog sends a DeleteGift action and reports the outcome as one-shot
 * events on _news. A failed repository call becomes a toast message, and a successful one becomes
 * GiftDeleted.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.data.repository.GiftRepository
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.StateViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class GiftDialogViewModel @Inject constructor(
    private val giftRepository: GiftRepository,
) : StateViewModel<GiftDialogViewModel.State, GiftDialogViewModel.Event, GiftDialogViewModel.UiAction>(
    State()
) {
    sealed class UiAction {
        data class DeleteGift(val gift: GiftUi) : UiAction()
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.DeleteGift -> {
                // Gifts whose id is not numeric cannot be deleted on the server.
                val giftId = t.gift.id.toLongOrNull() ?: return
                // The repository call runs in viewModelScope, so it is cancelled if the view model
                // is cleared before it finishes.
                viewModelScope.launch {
                    when (val result = giftRepository.deleteGift(giftId)) {
                        is Either.Left -> {
                            _news.postValue(
                                Event.ToastMsg(
                                    result.a.parsedMessageOrUnknown
                                )
                            )
                        }
                        is Either.Right -> {
                            // This emits the original string id rather than the parsed Long, so
                            // observers can match it against GiftUi.id.
                            _news.postValue(
                                Event.GiftDeleted(
                                    t.gift.id
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * State holds no data, so results reach the UI only through Event values.
     */
    class State

    sealed class Event {
        data class ToastMsg(
            val msg: Either<String, Int>
        ) : Event()

        data class GiftDeleted(
            val giftId: String
        ) : Event()
    }
}
