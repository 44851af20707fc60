/*
 * Singleton function mapping any Exception to the Int 0, ignoring it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplCreateFleaMarketError : (Exception) -> Int {
    override fun invoke(e: Exception): Int = 0
}
