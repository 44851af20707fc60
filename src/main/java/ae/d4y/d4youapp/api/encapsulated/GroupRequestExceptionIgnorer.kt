/*
 * No-op function that accepts an exception and returns without acting on it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupRequestExceptionIgnorer : (Exception) -> Unit {
    override fun invoke(p1: kotlin.Exception) {}
}
