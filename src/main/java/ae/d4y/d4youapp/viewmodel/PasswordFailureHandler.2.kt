package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.Event

import kotlin.jvm.internal.Ref

class PasswordFailureHandler(
    private val viewModel: SettingsProfileViewModel,
    private val isError: Ref.BooleanRef,
) : (Failure<Unit>) -> Unit {
    override fun invoke(it: Failure<Unit>) {
        // The shared flag makes awaitProfileUpdates skip the success toast and the Back event.
        viewModel._news.postValue(Event.Toast(it.message.toString().asLeft()))
        isError.element = true
    }
}
