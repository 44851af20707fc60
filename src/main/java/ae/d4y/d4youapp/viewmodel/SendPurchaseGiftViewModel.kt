/*
 * Sends a purchased gift and reports the outcome as state, starting at Ready. A Send action
 * launches a background coroutine that resets the state to Ready. It passes the price, recipient,
 * gift, anonymity flag and optional text to the gift repository. It then moves to Purchased on
 * success, or to NotEnough when credits run short.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.GiftRepository
import ae.d4y.d4youapp.ui.sendpurchasegift.SendGiftArgs
import javax.inject.Inject

class SendPurchaseGiftViewModel @Inject constructor(
    private val giftRepository: GiftRepository
) : StateViewModel<SendPurchaseGiftViewModel.State, SendPurchaseGiftViewModel.Event, SendPurchaseGiftViewModel.UiAction>(State.Ready) {

    sealed class State {
        object Ready : State()
        object NotEnough : State()
        object Purchased : State()
    }

    sealed class UiAction {
        data class Send(val data: SendGiftArgs, val isAnonGift: Boolean, val text: String?) : UiAction()
    }
    sealed class Event

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.Send -> ioCoroutine {
                // Resetting first lets a repeat send after NotEnough or Purchased start again from
                // Ready.
                _state.value = State.Ready
                val result = giftRepository.sendGift(
                    t.data.price.toInt(),
                    t.data.userId,
                    t.data.giftId,
                    t.isAnonGift,
                    t.text
                )
                // The first branch receives a repository error and the second runs on success.
                result.fold({
                    when (it) {
                        GiftRepository.Error.NotEnoughCredits -> _state.value = State.NotEnough
                        // These errors leave the state unchanged
                        GiftRepository.Error.KeyGenerateFail -> {
                        }
                        GiftRepository.Error.Unauthorized -> {
                        }
                    }
                }, {
                    _state.value = State.Purchased
                })
            }
        }
    }
}
