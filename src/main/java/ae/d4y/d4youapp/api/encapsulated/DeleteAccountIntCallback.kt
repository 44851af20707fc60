/*
 * A singleton callback that takes an Int and returns without acting.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteAccountIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
