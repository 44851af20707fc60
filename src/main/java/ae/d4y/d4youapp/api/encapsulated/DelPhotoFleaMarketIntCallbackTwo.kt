/*
 * Another no-op Int handler that ignores the value it receives.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelPhotoFleaMarketIntCallbackTwo : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
