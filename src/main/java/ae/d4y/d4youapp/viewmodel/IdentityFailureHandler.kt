package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft

import kotlin.jvm.internal.Ref

internal class IdentityFailureHandler(
    private val model: AuthSettingViewModel,
    private val isError: Ref.BooleanRef
) : (Failure<Unit>) -> Unit {
    /**
     * Toasts the raw message, unlike FailureToToast; the flag stops the later re-login.
     */
    override fun invoke(it: Failure<Unit>) {
        model._news.postValue(AuthSettingViewModel.Event.Toast(it.message.toString().asLeft()))
        isError.element = true
    }
}
