/*
 * A second no-op Int handler that drops its argument without any side effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelFleaMarketIntCallbackTwo : (Int) -> Unit {
    override fun invoke(value: Int) {}
}
