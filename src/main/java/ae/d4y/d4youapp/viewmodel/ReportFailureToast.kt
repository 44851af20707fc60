/*
 * Maps a failed report to a toast carrying the failure's parsedMessageOrUnknown text.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object ReportFailureToast : Function1<Failure<Unit>, PostViewModel.Event.ToastMsg> {
    override fun invoke(it: Failure<Unit>): PostViewModel.Event.ToastMsg {
        return PostViewModel.Event.ToastMsg(msg = it.parsedMessageOrUnknown)
    }
}
