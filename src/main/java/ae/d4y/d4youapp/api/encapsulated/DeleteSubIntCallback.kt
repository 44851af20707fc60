/*
 * A singleton callback that accepts an Int and has no effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DeleteSubIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
