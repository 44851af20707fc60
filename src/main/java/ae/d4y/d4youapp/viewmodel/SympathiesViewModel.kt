/*
 * Loads sympathies once, on construction, from ProfileRepository on the IO dispatcher, and shows
 * them as State.sympathies; accept ignores every UiAction.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.ProfileRepository
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.util.Either
import javax.inject.Inject

class SympathiesViewModel @Inject constructor(
        private val profileRepository: ProfileRepository
) : StateViewModel<SympathiesViewModel.State, SympathiesViewModel.Event, SympathiesViewModel.UiAction>(State()) {

    override fun accept(t: UiAction) {

    }

    data class State(val sympathies: List<Sympathy> = listOf())

    sealed class Event {
        object NavBack : Event()
        data class ToastMsg(val msg: Either<String, Int>) : Event()
    }

    sealed class UiAction

    init {
        ioCoroutine {
            val demarcation = profileRepository.getLikesList(true)
            // Only notLikingSympathy from the getLikesList(true) result is kept; until this runs
            // the list is empty.
            _state.value = _state.value.copy(sympathies = demarcation.notLikingSympathy)
        }
    }
}
