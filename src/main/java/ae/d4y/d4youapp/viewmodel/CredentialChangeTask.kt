/*
 * Awaits the password and identity change results and feeds each to its handlers; only if no
 * failure handler set the shared isError flag does it re-login, clear loading and post a
 * check-email event.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.bimap

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred

internal class CredentialChangeTask(
    private val changePassword: Deferred<Either<Failure<Unit>, Success>?>,
    private val changeId: Deferred<Either<Failure<Unit>, Success>?>,
    private val isError: Ref.BooleanRef,
    private val model: AuthSettingViewModel
) {
    suspend operator fun invoke() {
        changePassword.await()?.bimap(PasswordFailureHandler(model, isError), PasswordSuccessHandler)
        // Awaited after the password result, so both failures can post toasts before the early
        // return.
        changeId.await()?.bimap(IdentityFailureHandler(model, isError), IdentitySuccessHandler)
        // Re-login only when neither change failed
        if (isError.element) return
        model.authRepository.relogin()
        model._state.let {
            it.value = it.value.copy(isLoading = false)
        }
        model._news.postValue(AuthSettingViewModel.Event.CheckEmail)
    }
}
