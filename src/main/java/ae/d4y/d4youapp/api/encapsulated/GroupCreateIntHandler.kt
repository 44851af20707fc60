/*
 * A handler for group creation integer values that discards the value and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupCreateIntHandler : (Int) -> Unit {

    override fun invoke(it: Int) = Unit
}
