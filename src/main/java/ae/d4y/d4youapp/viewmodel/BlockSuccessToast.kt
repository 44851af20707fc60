/*
 * On a successful block request, inverts the model's blocked flag and posts a toast built from a
 * string resource as a right value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal class BlockSuccessToast(private val model: ProfileViewModel) : (Success) -> Unit {

    override fun invoke(it: Success) {
        // Each call inverts the flag, so two successes return it to where it started.
        model._isBlocked = !model._isBlocked
        model._news.postValue(Event.Toast(R.string.ready.asRight()))
    }
}
