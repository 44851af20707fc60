/*
 * Turns a successful complaint into a toast built from one fixed string resource. The object
 * returns it for PostViewModel, and Profile posts it to ProfileViewModel's news.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal object ComplaintSuccessToast :
    Function1<Success, PostViewModel.Event.ToastMsg> {

    override fun invoke(it: Success): PostViewModel.Event.ToastMsg {
        // Success wraps a resource id with asRight, while the failure toasts use message text.
        return PostViewModel.Event.ToastMsg(msg = R.string.post_complainted.asRight())
    }

    internal class Profile(private val model: ProfileViewModel) : (Success) -> Unit {

        override fun invoke(it: Success) {
            model._news.postValue(Event.Toast(R.string.post_complainted.asRight()))
        }
    }
}
