/*
 * Awaits the password request, then the identity request, and passes each non-null result through
 * bimap. A failure goes to a handler holding the model and the shared isError flag, and a success
 * goes to a success handler. If the flag stays false, loading ends, a profile-updated toast is
 * posted, and Back is posted half a second later.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Failure
import ae.d4y.d4youapp.api.encapsulated.Success
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asRight
import ae.d4y.d4youapp.util.bimap
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.Event
import ae.d4y.d4youapp.viewmodel.SettingsProfileViewModel.State

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay

suspend fun awaitProfileUpdates(
    changePassword: Deferred<Either<Failure<Unit>, Success>?>,
    changeId: Deferred<Either<Failure<Unit>, Success>?>,
    isError: Ref.BooleanRef,
    model: SettingsProfileViewModel,
) {
    // A null result calls neither handler.
    changePassword.await()?.bimap(
        PasswordFailureHandler(
            model,
            isError
        ),
        PasswordSuccessHandler
    )

    changeId.await()?.bimap(
        IdentityFailureHandler(
            model,
            isError
        ),
        IdentitySuccessHandler
    )

    // Only report success and leave the screen if neither request failed
    if (isError.element.not()) {
        // The cast throws if the state holds anything other than State.
        model._state.value = (model._state.value as State).copy(
            isLoading = false
        )
        model._news.postValue(Event.Toast(R.string.profile_updated.asRight(), true))
        delay(500)
        model._news.postValue(Event.Back)
    }
}
