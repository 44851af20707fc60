/*
 * A shared function object that takes an Exception and discards it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteSubErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
