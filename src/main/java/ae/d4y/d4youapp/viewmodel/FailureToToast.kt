/*
 * Wraps a Failure's parsedMessageOrUnknown in a toast event: the outer object builds an
 * AuthSettingViewModel toast, and the nested SettingsProfile object builds one for
 * SettingsProfileViewModel.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.Event

internal object FailureToToast : (Failure<Unit>) -> AuthSettingViewModel.Event.Toast {
    override fun invoke(it: Failure<Unit>) = AuthSettingViewModel.Event.Toast(it.parsedMessageOrUnknown)

    object SettingsProfile : (Failure<Unit>) -> Event.Toast {
        override fun invoke(it: Failure<Unit>): Event.Toast =
            Event.Toast(it.parsedMessageOrUnknown)
    }
}
