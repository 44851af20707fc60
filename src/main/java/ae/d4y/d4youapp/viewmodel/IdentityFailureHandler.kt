/*
 * Reports a failed identity change as a toast on whichever view model it holds, then sets the
 * shared isError flag that tells the caller to skip its success steps.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.util.asLeft
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.Event

import kotlin.jvm.internal.Ref

internal class IdentityFailureHandler(
    private val model: AuthSettingViewModel?,
    private val isError: Ref.BooleanRef,
    private val viewModel: SettingsProfileViewModel? = null,
) : (Failure<Unit>) -> Unit {

    /**
     * Leaves model null, so only viewModel receives the toast.
     */
    constructor(viewModel: SettingsProfileViewModel, isError: Ref.BooleanRef) : this(null, isError, viewModel)

    override fun invoke(it: Failure<Unit>) {
        model?._news?.postValue(AuthSettingViewModel.Event.Toast(it.message.toString().asLeft()))
        viewModel?._news?.postValue(Event.Toast(it.message.toString().asLeft()))
        isError.element = true
    }
}
