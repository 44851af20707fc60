/*
 * Handles a failed registration: posts the server message when there is one, sets registration
 * validation to FAILURE and posts false for register success.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.data.Error
import ae.d4y.d4youapp.util.Either

internal class RegistrationRegisterFailure(private val viewModel: RegistrationViewModel) : (Error) -> Unit {
    override fun invoke(it: Error) {
        if (it is Error.ServerError) viewModel._errorMsg.postValue(Either.Left(it.msg))
        viewModel._state.value =
            viewModel._state.value.copy(
                registrationValidation = RegistrationViewModel.State.RegistrationValidation.FAILURE
            )
        viewModel._registerSuccess.postValue(false)
    }
}
