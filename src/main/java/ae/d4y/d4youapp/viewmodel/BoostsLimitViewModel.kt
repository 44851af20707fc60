/*
 * Drives a boost-purchase screen: on creation it turns the promo repository's boost offer into
 * display state, and on a purchase click it shows a loader, collects purchase success and error,
 * then starts the in-app purchase. Success triggers a re-login before the loader is hidden and the
 * boost animation plays. An error shows a parsed billing message, hides the loader and navigates
 * back.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.AuthRepository
import ae.d4y.d4youapp.data.repository.BoostRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.BillingCodeParse
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.timberHandler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.plus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class BoostsLimitViewModel @Inject constructor(
    private val promoRepository: PromoRepository,
    internal val authRepository: AuthRepository,
    private val boostRepository: BoostRepository
) : StateViewModel<BoostsLimitViewModel.State, BoostsLimitViewModel.Event, BoostsLimitViewModel.UiAction>(
    State()
) {

    internal val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    init {
        // Null emissions are dropped, so state keeps its previous boost until a non-null offer
        // arrives; the count becomes the top text, the hours unit the middle text and the price
        // the bottom text.
        promoRepository.boost().filterNotNull().map {
            State.BoostPurchaseUi(
                it.productId,
                it.count.toString(),
                middleText = R.string.hours_unit,
                bottomText = it.price
            )
        }.onEach {
            _state.value = _state.value.copy(boost = it)
        }.launchIn(viewModelScope + timberHandler)
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.PurchaseClicked -> {
                // Both result collectors are launched before requestInApp is called at the end of
                // this branch.
                _loader.postValue(true)
                promoRepository.purchaseSuccess().filterNotNull().onEach {
                    // relogin runs in its own coroutine, so the loader is hidden and the animation
                    // posted only after it returns.
                    viewModelScope.launch {
                        authRepository.relogin()
                        _loader.postValue(false)
                        _news.postValue(Event.PlayBoostAnimation)
                    }
                }.launchIn(viewModelScope + timberHandler)
                promoRepository.purchaseError().filterNotNull().onEach {
                    _news.postValue(Event.ToastMsg(BillingCodeParse.parse(it.code.code).asRight()))
                    // The 100 ms pause comes after the toast event and before the loader and
                    // back-navigation posts.
                    delay(100)
                    _loader.postValue(false)
                    _news.postValue(Event.NavBack)
                }.launchIn(viewModelScope + timberHandler)
                promoRepository.requestInApp(t.mainActivity, t.productId)
            }
        }
    }

    sealed class UiAction {
        data class PurchaseClicked(val mainActivity: MainActivity, val productId: String) :
            UiAction()
    }

    /**
     * boost is null until the repository emits an offer.
     */
    data class State(val boost: BoostPurchaseUi? = null) {
        class BoostPurchaseUi(
            val productId: String,
            val topText: String,
            val middleText: Int,
            val bottomText: String
        )
    }

    sealed class Event {
        data class ToastMsg(val msg: Either<String, Int>) : Event()
        object PlayBoostAnimation : Event()
        object NavBack : Event()
    }
}
