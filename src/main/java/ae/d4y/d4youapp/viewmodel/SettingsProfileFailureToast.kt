/*
 * Singleton function that turns a Failure<Unit> into a Toast event carrying the failure's
 * parsedMessageOrUnknown text, and can be passed as a lambda.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

internal object SettingsProfileFailureToast :
    (Failure<Unit>) -> SettingsProfileViewModel.Event.Toast {
    override fun invoke(it: Failure<Unit>) =
        SettingsProfileViewModel
            .Event.Toast(it.parsedMessageOrUnknown)
}
