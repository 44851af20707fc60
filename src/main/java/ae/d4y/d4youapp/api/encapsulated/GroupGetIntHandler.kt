/*
 * A handler for group fetch integer values that discards the number without effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object GroupGetIntHandler : (Int) -> Unit {

    override fun invoke(it: Int) = Unit
}
