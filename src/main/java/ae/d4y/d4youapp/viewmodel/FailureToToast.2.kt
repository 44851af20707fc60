package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.Event

/**
 * Wraps the failure's parsedMessageOrUnknown in a toast event.
 */
object FailureToToast : (Failure<Unit>) -> Event.Toast {
    override fun invoke(it: Failure<Unit>): Event.Toast =
        Event.Toast(it.parsedMessageOrUnknown)
}
