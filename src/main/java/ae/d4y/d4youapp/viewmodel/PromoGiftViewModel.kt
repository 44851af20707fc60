/*
 * Builds the gift subscription screen state from the products and promo advantages that
 * PromoRepository supplies, and starts an in-app purchase when the user subscribes. The init block
 * collects the gift product flow and publishes a Loaded state with four plans sorted by month
 * count. A Subscribe action shows the loader, starts collectors for purchase success and error,
 * and then asks the repository to start the purchase. Results reach the view through loader,
 * hasVipOther and one-off Events.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.model.domain.Product
import ae.d4y.d4youapp.model.domain.PromoAdvantage
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.BillingCodeParse
import ae.d4y.d4youapp.util.timberHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.plus
import javax.inject.Inject

class PromoGiftViewModel @Inject constructor(private val promoRepository: PromoRepository) :
    StateViewModel<PromoGiftViewModel.State, PromoGiftViewModel.Event, PromoGiftViewModel.UiAction>(
        State.Loading
    ) {

    /**
     * True while a purchase is pending; set false on success or after an error.
     */
    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _hasVipOther = MutableLiveData<Boolean>()
    val hasVipOther: LiveData<Boolean> = _hasVipOther

    init {
        // Empty product lists are dropped, so the state stays Loading until a non-empty list
        // arrives.
        promoRepository.subsGift()
            .filter { it.isNotEmpty() }
            .map { purchasesToUi(it) }
            .onEach {
                // Advantages are read again on each product emission, so each Loaded holds the
                // list current at that time.
                val advantages = advantagesToUi(promoRepository.getAdvantages())
                // Sorting parses the month count as a number: counts 12, 1, 6, 3 give 1, 3, 6, 12,
                // where string order would put "12" before "3". Positions 0 to 3 then fill the
                // one, three, six and twelve month slots.
                val one = it.sortedBy { it.monthCount.toInt() }
                _state.value = State.Loaded(
                    advantages = advantages,
                    oneMonthSubscribeUi = one[0],
                    threeMonthSubscribeUi = one[1],
                    sixMonthSubscribeUi = one[2],
                    twelveMonthSubscribeUi = one[3]
                )
            }
            .launchIn(viewModelScope)
    }

    private fun advantagesToUi(advantages: List<PromoAdvantage>): List<State.PromoAdvantageUi> {
        return advantages.map { toUi(it) }
    }

    private fun toUi(promoAdvantage: PromoAdvantage): State.PromoAdvantageUi {
        return State.PromoAdvantageUi(
            name = promoAdvantage.name,
            drawable = promoAdvantage.drawableRes
        )
    }

    @VisibleForTesting
    fun purchasesToUi(products: List<Product>): List<State.PromoPurchaseUi> {
        return products.map { toUi(it) }
    }

    /**
     * The count becomes text for display, and productId is kept so that Subscribe can name the
     * product to buy.
     */
    private fun toUi(product: Product): State.PromoPurchaseUi {
        return State.PromoPurchaseUi(
            productId = product.productId,
            monthCount = product.count.toString(),
            price = product.price
        )
    }

    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.Subscribe -> {
                _loader.postValue(true)
                // Both result flows are collected before the purchase is requested below, and null
                // values are skipped.
                promoRepository.purchaseSuccess()
                    .filterNotNull()
                    .onEach {
                        // On success the loader hides, hasVipOther is set and the screen goes
                        // back.
                        _loader.postValue(false)
                        _hasVipOther.postValue(true)
                        _news.postValue(Event.NavBack)
                    }.launchIn(viewModelScope)
                promoRepository.purchaseError()
                    .filterNotNull()
                    .onEach {
                        // The billing response code is turned into a string resource for the
                        // toast. After 100 ms the loader hides and the screen goes back, as on
                        // success, but hasVipOther is not set.
                        _news.postValue(Event.ToastMsg(BillingCodeParse.parse(it.code.code)))
                        delay(100)
                        _loader.postValue(false)
                        _news.postValue(Event.NavBack)
                    }
                    .launchIn(viewModelScope + timberHandler)
                promoRepository.requestInApp(t.mainActivity, t.productId)
            }
        }
    }


    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(@StringRes val msg: Int) : Event()
    }

    sealed class State {
        object Loading : State()
        data class PromoAdvantageUi(
            @StringRes val name: Int,
            @DrawableRes val drawable: Int
        ) : ViewModel
        data class PromoPurchaseUi(
            val productId: String,
            val monthCount: String,
            val price: String
        ) : ViewModel
        /**
         * Advantages default to an empty list, while all four plan fields have to be supplied.
         */
        data class Loaded(
            val advantages: List<PromoAdvantageUi> = emptyList(),
            val oneMonthSubscribeUi: PromoPurchaseUi,
            val threeMonthSubscribeUi: PromoPurchaseUi,
            val sixMonthSubscribeUi: PromoPurchaseUi,
            val twelveMonthSubscribeUi: PromoPurchaseUi
        ) : State()
    }

    sealed class UiAction {
        data class Subscribe(val mainActivity: MainActivity, val productId: String) : UiAction()
    }

}
