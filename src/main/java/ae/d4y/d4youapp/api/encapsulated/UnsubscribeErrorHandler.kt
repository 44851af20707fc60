/*
 * Exception callback that ignores the exception it receives and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

object UnsubscribeErrorHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception): Unit = Unit
}
