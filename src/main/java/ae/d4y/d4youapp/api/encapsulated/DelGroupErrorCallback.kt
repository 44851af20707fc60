/*
 * A no-op error handler that accepts an Exception and returns without acting.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelGroupErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
