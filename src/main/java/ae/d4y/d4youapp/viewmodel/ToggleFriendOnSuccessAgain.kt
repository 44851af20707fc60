/*
 * Same toggle as the other friend handler: inverts isFriend on the Loaded state, and throws if the
 * state is not Loaded.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.viewmodel.ProfileViewModel.State

internal class ToggleFriendOnSuccessAgain(private val model: ProfileViewModel) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        model._state.value = (model._state.value as State.Loaded).run {
            copy(isFriend = !isFriend)
        }
    }
}
