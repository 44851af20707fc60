/*
 * A handler for group friends errors that ignores the exception and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupFriendsErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
