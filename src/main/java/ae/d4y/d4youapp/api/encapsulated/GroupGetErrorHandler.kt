/*
 * A handler for group fetch errors that ignores the exception and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupGetErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
