package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

/**
 * Turns a failed complaint into a toast with the parsed message or fallback.
 */
internal object ComplaintFailureToast : Function1<Failure<Unit>, PostViewModel.Event.ToastMsg> {
    override fun invoke(it: Failure<Unit>): PostViewModel.Event.ToastMsg {
        return PostViewModel.Event.ToastMsg(it.parsedMessageOrUnknown)
    }
}
