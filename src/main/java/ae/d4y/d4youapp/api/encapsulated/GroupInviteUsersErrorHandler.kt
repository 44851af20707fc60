/*
 * A handler for group invite errors that ignores the exception and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupInviteUsersErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
