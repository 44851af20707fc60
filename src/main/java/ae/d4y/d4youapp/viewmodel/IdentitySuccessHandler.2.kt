package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.api.encapsulated.Success

/**
 * Does nothing, since awaitProfileUpdates posts one success toast for all requests.
 */
object IdentitySuccessHandler : (Success) -> Unit {
    override fun invoke(it: Success) {
    }
}
