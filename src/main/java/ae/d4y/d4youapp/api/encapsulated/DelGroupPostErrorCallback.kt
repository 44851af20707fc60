/*
 * A singleton that swallows the Exception it is given, doing nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelGroupPostErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
