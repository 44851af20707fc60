/*
 * Turns a failed complaint into a toast. The object returns a PostViewModel ToastMsg built from
 * the parsed message. Profile posts a ProfileViewModel Toast holding the failure message text
 * wrapped with asLeft.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal object ComplaintFailureToast : Function1<Failure<Unit>, PostViewModel.Event.ToastMsg> {
    override fun invoke(it: Failure<Unit>): PostViewModel.Event.ToastMsg {
        return PostViewModel.Event.ToastMsg(it.parsedMessageOrUnknown)
    }

    internal class Profile(private val model: ProfileViewModel) : (Failure<Unit>) -> Unit {

        override fun invoke(it: Failure<Unit>) {
            // toString on a null message yields the text "null".
            model._news.postValue(Event.Toast(it.message.toString().asLeft()))
        }
    }
}
