/*
 * A handler for flea market top search integer values that discards the number.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object TopSearchFleaMarketIntHandler : (Int) -> Unit {

    override fun invoke(response: Int) = Unit
}
