/*
 * Handles a successful registration by posting true to the register-success flag, ignoring the
 * Success value.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.data.Success

internal class RegistrationRegisterSuccess(private val viewModel: RegistrationViewModel) : (Success) -> Unit {
    override fun invoke(it: Success) {
        viewModel._registerSuccess.postValue(true)
    }
}
