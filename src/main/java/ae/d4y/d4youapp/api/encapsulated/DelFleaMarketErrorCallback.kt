/*
 * A stateless singleton that receives an Exception and performs no action.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object DelFleaMarketErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {}
}
