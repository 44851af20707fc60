/*
 * Loads the gift catalogue once, when the view model is built, and exposes it as state that starts
 * at Loading. A background coroutine fetches categories for the device language using the stored
 * token. It then sets the state to Error, or to Loaded with a list of header and gift-group rows.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.GiftFlattenItem
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.data.repository.apiToken
import ae.d4y.d4youapp.ui.sendgift.GiftCategoryHeader
import ae.d4y.d4youapp.ui.sendgift.GiftGroup
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel
import java.util.Locale
import javax.inject.Inject

class SendGiftViewModel @Inject constructor(
    private val preferences: PreferencesRepository,
    private val api: Api
) : StateViewModel<SendGiftViewModel.State, SendGiftViewModel.Event, SendGiftViewModel.UiAction>(State.Loading) {

    sealed class State {
        object Loading : State()
        class Loaded(val data: List<ViewModel>) : State()
        object Error : State()
    }

    sealed class UiAction
    sealed class Event

    init {
        ioCoroutine {
            val lang = Locale.getDefault().language
            val token = getApiKey()
            val result = api.getCategoryGift(token, lang)
            result.fold({
                _state.value = State.Error
            }, {
                // Each item maps to one row in the same order: a Header becomes a category header
                // and a Group becomes a row of its gifts.
                _state.value = State.Loaded(it.map {
                    when (it) {
                        is GiftFlattenItem.Header ->
                            GiftCategoryHeader(it.name)
                        is GiftFlattenItem.Group ->
                            GiftGroup(it.gifts)
                    }
                })
            })
        }
    }

    /**
     * Expects a token to be stored already; when none is, the !! throws inside the coroutine.
     */
    private fun getApiKey(): FlopiToken = preferences.apiToken!!

    override fun accept(t: UiAction) {}
}
