/*
 * Returns its Int argument unchanged, so the status passes straight through.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object CreateFleaMarketStatusIdentity : (Int) -> Int {
    override fun invoke(result: Int): Int = result
}
