/*
 * Backs a flea-market category picker: at creation it fills State.list either from categories
 * passed in through saved state or from the repository's parent-level categories, with the loading
 * run inside ioCoroutine.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketCatType
import ae.d4y.d4youapp.util.Either
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FleaMarketChooseCatViewModel @Inject constructor(
    private val fleaMarketRepository: FleaMarketRepository,
    private val savedStateHandle: SavedStateHandle
) :
    StateViewModel<FleaMarketChooseCatViewModel.State, FleaMarketChooseCatViewModel.Event, FleaMarketChooseCatViewModel.UiAction>(
        State()
    ) {

    /**
     * Read from saved state on every access; a missing or null "catList" entry gives an empty
     * array, which sends init to the repository instead.
     */
    val catList: Array<FleaMarketCatDomain> get() = savedStateHandle.get<Array<FleaMarketCatDomain>>("catList")?: emptyArray()

    init {
        // Show the categories handed in; otherwise load the top-level ones.
        ioCoroutine {
            if (catList.isNotEmpty()) _state.value = _state.value.copy(catList.toList())
            else {
                fleaMarketRepository.fleaMarketCat(
                    type = FleaMarketCatType.PARENT,
                    catId = null
                ).fold(
                    { },
                    { _state.value = _state.value.copy(list = it) },
                )
            }
        }
    }

    /**
     * Every UiAction is ignored; no action changes the state.
     */
    override fun accept(t: FleaMarketChooseCatViewModel.UiAction) {

    }

    data class State(
        val list: List<FleaMarketCatDomain> = listOf()
    )

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction {

    }
}
