/*
 * Takes a flea market count and discards it without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

object FleaMarketCountIgnored : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
