/*
 * A single shared Int handler whose invoke body is empty.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelGroupPostIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
