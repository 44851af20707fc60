/*
 * Takes a category count and discards it without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

object FleaMarketCatCountIgnored : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
