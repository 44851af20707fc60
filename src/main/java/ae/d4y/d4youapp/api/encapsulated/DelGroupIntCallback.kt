/*
 * A shared function object that accepts an Int and does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelGroupIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
