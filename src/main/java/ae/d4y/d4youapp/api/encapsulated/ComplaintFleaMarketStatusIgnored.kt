/*
 * A singleton (Int) -> Unit whose invoke discards the given status.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintFleaMarketStatusIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
