/*
 * Exposes friend-list filters, read from saved state under the "filters" key, through the screen's
 * state. The filters are copied into state once, in init. After that, incoming UI actions only
 * launch an IO coroutine.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.model.ui.FiltersFriends
import ae.d4y.d4youapp.util.Either
import androidx.lifecycle.SavedStateHandle
import javax.inject.Inject

class FriendListFiltersViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) :
    StateViewModel<FriendListFiltersViewModel.State, FriendListFiltersViewModel.Event, FriendListFiltersViewModel.UiAction>(
        State()
    ) {

    init {
        // Reading filters here works even though it is declared below. The getter has no backing
        // field and only reads savedStateHandle, which the constructor has already set.
        _state.value = _state.value.copy(filters = filters)
    }

    /**
     * Read afresh from saved state on each access, and null when no "filters" entry exists.
     */
    val filters: FiltersFriends?
        get() = savedStateHandle.get<FiltersFriends>("filters")

    override fun accept(t: UiAction) {
        ioCoroutine {
        }
    }

    data class State(
        val filters: FiltersFriends? = null,
    )

    sealed class Event {
        object Saved : Event()

        data class Toast(
            val msg: Either<String, Int>
        ) : Event()
    }

    sealed class UiAction
}
