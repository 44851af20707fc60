/*
 * A singleton callback that accepts an Int value and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelFleaMarketIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
