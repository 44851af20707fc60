/*
 * Builds the promo screen's state: once the repository emits a non-empty product list, it is
 * mapped to UI items and combined with the promo advantages into a Loaded state. A Subscribe
 * action starts collecting the repository's success and error flows, then asks the repository to
 * start the purchase for the chosen product. Success marks the stored profile as VIP, while an
 * error first sends a toast. Both outcomes turn the loader off and send a NavBack event, and the
 * loader is set true before the request.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.PromoRepository
import ae.d4y.d4youapp.model.domain.Product
import ae.d4y.d4youapp.model.domain.PromoAdvantage
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.util.BillingCodeParse
import ae.d4y.d4youapp.util.timberHandler
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.plus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.withContext

class PromoViewModel @Inject constructor(
    private val promoRepository: PromoRepository,
    internal val preferencesRepository: PreferencesRepository,

) : StateViewModel<PromoViewModel.State, PromoViewModel.Event, PromoViewModel.UiAction>(State.Loading) {

    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean> = _loader

    init {
        // Empty product lists are filtered out, so the state stays Loading until at least one
        // product arrives.
        promoRepository.subs().filter { res -> res.isNotEmpty() }.map { purchases -> purchases.purchasesToUi() }
            .onEach { list ->
                val advantagesUiList = promoRepository.getAdvantages().advantagesToUi()
                // Products fill the four slots by list position, so a three-item list leaves
                // twelveMonthSubscribeUi null, and any items past the fourth are dropped.
                _state.value = State.Loaded(
                    advantagesUiList,
                    list.getOrNull(0),
                    list.getOrNull(1),
                    list.getOrNull(2),
                    list.getOrNull(3)
                )
            }.launchIn(viewModelScope)
    }


    private fun List<PromoAdvantage>.advantagesToUi(): List<State.PromoAdvantageUi> =
        map { advantage -> advantage.toUi() }

    private fun PromoAdvantage.toUi(): State.PromoAdvantageUi = State.PromoAdvantageUi(name, drawableRes)

    internal fun List<Product>.purchasesToUi(): List<State.PromoPurchaseUi> = map { product -> product.toUi() }

    private fun Product.toUi(): State.PromoPurchaseUi =
        State.PromoPurchaseUi(productId, count.toString(), price)


    sealed class State {
        object Loading : State()
        data class Loaded(
            val advantages: List<PromoAdvantageUi> = emptyList(),
            val oneMonthSubscribeUi: PromoPurchaseUi?,
            val threeMonthSubscribeUi: PromoPurchaseUi?,
            val sixMonthSubscribeUi: PromoPurchaseUi?,
            val twelveMonthSubscribeUi: PromoPurchaseUi?
        ) : State()

        data class PromoAdvantageUi(@StringRes val name: Int, @DrawableRes val drawable: Int) :
            ViewModel

        data class PromoPurchaseUi(val productId: String, val monthCount: String, val price: String) :
            ViewModel
    }

    sealed class UiAction {
        data class Subscribe(val mainActivity: MainActivity, val productId: String) : UiAction()
    }

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Int) : Event()
    }


    override fun accept(t: UiAction) {
        when (t) {
            is UiAction.Subscribe -> {
                _loader.postValue(true)
                promoRepository.purchaseSuccess()
                    .filterNotNull()
                    .onEach {
                        withContext(Dispatchers.IO) {
                            // If no profile info is loaded, the VIP flag is not written, but the
                            // loader and navigation steps below still run.
                            preferencesRepository.profileInfo.value?.let {
                                preferencesRepository.updateProfileInfo(
                                    it.copy(
                                        hasVip = true
                                    )
                                )
                            }
                        }
                        _loader.postValue(false)
                        _news.postValue(Event.NavBack)
                    }.launchIn(viewModelScope)
                promoRepository.purchaseError()
                    .filterNotNull()
                    .onEach {
                        // The error's nested code is turned into a resource id for the toast, and
                        // the 100 ms pause separates this toast event from the NavBack event that
                        // follows.
                        _news.postValue(Event.ToastMsg(BillingCodeParse.parse(it.code.code)))
                        delay(100L)
                        _loader.postValue(false)
                        _news.postValue(Event.NavBack)
                    }.launchIn(viewModelScope + timberHandler)
                // Both outcome collectors are launched before the purchase is requested.
                promoRepository.requestSub(t.mainActivity, t.productId)
            }
        }
    }
}
