/*
 * A singleton (Int) -> Unit that drops the result code it receives.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object ComplaintFleaMarketResultIgnored : (Int) -> Unit {
    override fun invoke(result: Int) {}
}
