/*
 * Maps a failure to a toast event carrying the failure's parsed message, or its unknown-message
 * value when parsing gives nothing.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.viewmodel.ProfileViewModel.Event

internal object ParsedFailureToast : (Failure<Unit>) -> Event.Toast {
    override fun invoke(it: Failure<Unit>): Event.Toast {
        return Event.Toast(it.parsedMessageOrUnknown)
    }
}
