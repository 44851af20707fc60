package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success

internal object PasswordSuccessHandler : (Success) -> Unit {
    /**
     * Success needs no action here; follow-up waits until both changes finish.
     * Does nothing, since awaitProfileUpdates posts one success toast for all requests.
     */
    override fun invoke(it: Success) = Unit
}
