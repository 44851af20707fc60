package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object FailureToToast : (Failure<Unit>) -> AuthSettingViewModel.Event.Toast {
    /**
     * Uses the parsed message, unlike the handlers' raw message text.
     */
    override fun invoke(it: Failure<Unit>) = AuthSettingViewModel.Event.Toast(it.parsedMessageOrUnknown)
}
