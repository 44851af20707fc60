/*
 * Turns a successful email check into VALID and posts true to the view model's mail-valid flag;
 * the Success value is ignored.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.data.repository.data.Success

internal class RegistrationEmailSuccessMapper(private val viewModel: RegistrationViewModel) : (Success) -> RegistrationViewModel.State.EmailValidation {
    override fun invoke(it: Success): RegistrationViewModel.State.EmailValidation {
        viewModel._mailValid.postValue(true)
        return RegistrationViewModel.State.EmailValidation.VALID
    }

}
