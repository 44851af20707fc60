/*
 * A stateless function object that accepts an Exception and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteAccountErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
