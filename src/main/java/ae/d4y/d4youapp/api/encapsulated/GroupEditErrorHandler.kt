/*
 * A handler for group edit errors that swallows the exception without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupEditErrorHandler : (Exception) -> Unit {

    override fun invoke(it: Exception) = Unit
}
