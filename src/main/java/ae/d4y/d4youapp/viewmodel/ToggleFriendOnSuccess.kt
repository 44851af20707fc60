/*
 * On success, flips isFriend in the model's current state; that state must already be Loaded, or
 * the cast throws.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.viewmodel.ProfileViewModel.State

internal class ToggleFriendOnSuccess(private val model: ProfileViewModel) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        model._state.value = (model._state.value as State.Loaded).run {
            copy(isFriend = !isFriend)
        }
    }
}
