/*
 * A handler for group edit integer values that ignores the number it receives.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupEditIntHandler : (Int) -> Unit {

    override fun invoke(it: Int) = Unit
}
