/*
 * Turns a failed block request into a toast event on the profile model, with the failure message
 * text passed as a left value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal class BlockFailureToast(private val model: ProfileViewModel) : (Failure<Unit>) -> Unit {

    override fun invoke(it: Failure<Unit>) {
        model._news.postValue(Event.Toast(it.message.toString().asLeft()))
    }
}
