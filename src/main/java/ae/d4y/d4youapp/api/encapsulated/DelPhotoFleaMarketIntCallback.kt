/*
 * A shared singleton that takes an Int and discards it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelPhotoFleaMarketIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
