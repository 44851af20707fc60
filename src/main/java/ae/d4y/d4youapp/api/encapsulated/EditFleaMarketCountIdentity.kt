/*
 * Returns the given count unchanged.
 */
package ae.d4y.d4youapp.api.encapsulated

object EditFleaMarketCountIdentity : (Int) -> Int {
    override fun invoke(it: Int): Int = it
}
