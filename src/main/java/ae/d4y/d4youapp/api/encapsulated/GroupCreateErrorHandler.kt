/*
 * A handler for group creation errors that ignores the exception and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupCreateErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
