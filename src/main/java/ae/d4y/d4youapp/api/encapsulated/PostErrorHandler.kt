/*
 * Function object that takes an Exception and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object PostErrorHandler : (Exception) -> Unit {

    override fun invoke(error: Exception) {}
}
