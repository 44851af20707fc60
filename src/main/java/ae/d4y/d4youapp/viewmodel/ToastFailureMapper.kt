/*
 * Converts a Failure<Unit> into the settings screen's Toast event carrying its
 * parsedMessageOrUnknown text.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure

import kotlin.Unit

internal object ToastFailureMapper : (Failure<Unit>) -> AuthSettingViewModel.Event.Toast {
    override fun invoke(failure: Failure<Unit>): AuthSettingViewModel.Event.Toast =
        AuthSettingViewModel.Event.Toast(failure.parsedMessageOrUnknown)
}
