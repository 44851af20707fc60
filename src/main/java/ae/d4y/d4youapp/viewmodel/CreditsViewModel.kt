/*
 * Loads credit products from the promo repository, sorts them by count and publishes a three-tier
 * Loaded state that carries the wallet amount read once at construction. A purchase click starts
 * collectors on the repository's success and error flows before it starts the in-app request.
 * Success adds the clicked credit count to the profile balance. Both outcomes clear the loader and
 * post a navigate-back event.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.model.domain.Product
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.BillingCodeParse
import ae.d4y.d4youapp.util.timberHandler
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus

class CreditsViewModel @Inject constructor(
    private val promoRepository: PromoRepository,
    private val profileRepository: ProfileRepository,
    private val preferencesRepository: PreferencesRepository
) : StateViewModel<CreditsViewModel.State, CreditsViewModel.Event, CreditsViewModel.UiAction>(
    State.Loading
) {

    sealed class State {
        object Loading : State()

        /**
         * Holds exactly three tiers, filled from the first three products after sorting; afik is 0
         * when no wallet amount was present at construction.
         */
        class Loaded(
            val credits100: CreditsPurchaseUi,
            val credits650: CreditsPurchaseUi,
            val credits1350: CreditsPurchaseUi,
            val afik: Int,
        ) : State()

        class CreditsPurchaseUi(
            val productId: String,
            val topText: String,
            @StringRes val middleText: Int,
            val bottomText: String,
        )

    }

    sealed class Event {
        object NavBack : Event()

        data class ToastMsg(@StringRes val msg: Int) : Event()
    }


    sealed class UiAction {
        data class PurchaseClicked(
            val mainActivity: MainActivity,
            val productId: String,
            val creditCount: Int
        ) : UiAction()
    }

    /**
     * Only ever posted false in this class, so it only signals that a purchase flow has ended.
     */
    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    init {
        // Read a single time, so later wallet changes are not reflected in any Loaded state this
        // ViewModel emits.
        val afik = preferencesRepository.loginData.value?.wallet?.amount

        promoRepository.credits()
            .filter { it.isNotEmpty() }
            .map {
                // Ascending by credit count, so the tiers come out smallest first
                Comparator<Product> { o1, o2 ->
                    compareValues(o1.count, o2.count)
                }.run {
                    // For counts 1350, 100 and 650 the sorted order is 100, 650, 1350, which fills
                    // credits100, credits650 and credits1350 in that order.
                    it.sortedWith(this)
                }
            }
            .map { list ->
                list.map {
                    // A product with count 650 gives top text "650" and shows its price string
                    // unchanged as the bottom text.
                    State.CreditsPurchaseUi(
                        productId = it.productId,
                        topText = it.count.toString(),
                        middleText = R.string.credits_unit,
                        bottomText = it.price,
                    )
                }
            }
            .onEach { list ->
                _state.value = State.Loaded(
                    list[0],
                    list[1],
                    list[2],
                    afik ?: 0
                )
            }.launchIn(viewModelScope)
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.PurchaseClicked -> {

                // Each click launches new collectors in viewModelScope; null values on the flow
                // are skipped, so only real results react.
                promoRepository.purchaseSuccess().filterNotNull()
                    .onEach {
                        // The amount comes from the click action, not from the emitted purchase
                        // value.
                        profileRepository.addToBalance(t.creditCount)
                        _loader.postValue(false)
                        _news.postValue(Event.NavBack)
                    }.launchIn(viewModelScope)

                promoRepository.purchaseError().filterNotNull()
                    .onEach {
                        // The nested billing code of the error is mapped to a string resource for
                        // the toast.
                        _news.postValue(Event.ToastMsg(BillingCodeParse.parse(it.code.code)))
                        // The toast is posted before this 100 ms pause, and the loader is cleared
                        // and back navigation posted only after it.
                        delay(100L)
                        _loader.postValue(false)
                        _news.postValue(Event.NavBack)
                    }.launchIn(viewModelScope + timberHandler)

                promoRepository.requestInApp(t.mainActivity, t.productId)
            }
        }
    }
}
