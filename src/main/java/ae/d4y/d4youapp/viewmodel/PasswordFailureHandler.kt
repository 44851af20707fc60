package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft

import kotlin.jvm.internal.Ref

internal class PasswordFailureHandler(
    private val model: AuthSettingViewModel,
    private val isError: Ref.BooleanRef
) : (Failure<Unit>) -> Unit {

    override fun invoke(it: Failure<Unit>) {
        model._news.postValue(AuthSettingViewModel.Event.Toast(it.message.toString().asLeft()))
        // Shared flag: set here so CredentialChangeTask skips re-login after this failure.
        isError.element = true
    }
}
