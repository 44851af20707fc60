package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success

internal object IdentitySuccessHandler : (Success) -> Unit {
    /**
     * No per-change action; re-login is decided once both results are known.
     * Does nothing, since awaitProfileUpdates posts one success toast for all requests.
     */
    override fun invoke(it: Success) = Unit
}
