/*
 * Maps an email validation error to the registration state's email validation value, and marks the
 * mail invalid as a side effect.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.data.EmailValidationError

internal class RegistrationEmailErrorMapper(private val viewModel: RegistrationViewModel) : (EmailValidationError) -> RegistrationViewModel.State.EmailValidation {
    override fun invoke(error: EmailValidationError): RegistrationViewModel.State.EmailValidation {
        // postValue may be called from any thread; observers receive false on the main thread
        // later.
        viewModel._mailValid.postValue(false)
        return when (error) {
            EmailValidationError.EXISTS -> RegistrationViewModel.State.EmailValidation.EMAIL_EXISTS
            EmailValidationError.INVALID -> RegistrationViewModel.State.EmailValidation.WRONG_EMAIL
            EmailValidationError.BLANK -> RegistrationViewModel.State.EmailValidation.EMPTY
        }
    }
}
