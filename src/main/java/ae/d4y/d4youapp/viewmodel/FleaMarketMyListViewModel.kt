/*
 * Exposes a paged flow of flea market items from the repository's getMyPagingData and holds one
 * display flag, isGridAdapter, which UiAction.ChangeAdapter flips.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.FleaMarketRepository
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class FleaMarketMyListViewModel @Inject constructor(
    private val fleaMarketRepository: FleaMarketRepository
) : StateViewModel<FleaMarketMyListViewModel.State,FleaMarketMyListViewModel.Event,FleaMarketMyListViewModel.UiAction>(State()) {

    sealed class Event{
        object NavBack : Event()
        data class ToastMsg(
            val msg: Either<String, Int>
        ): Event()
    }

    data class State(
        val isGridAdapter: Boolean = true,
    )
    sealed class UiAction {
        object ChangeAdapter: UiAction()
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that resubscribes (for example
     * after a configuration change) gets the cached pages instead of restarting paging.
     */
    val myAds: Flow<PagingData<FleaMarketItemDomain>> = fleaMarketRepository
        .getMyPagingData()
        .cachedIn(viewModelScope)

    override fun accept(t: UiAction) {
        when(t){
            // The toggle starts from the default true, so the first ChangeAdapter gives false and
            // a second one gives true again.
            UiAction.ChangeAdapter -> _state.value =
                _state.value.copy(isGridAdapter = !_state.value.isGridAdapter)
        }

    }
}
