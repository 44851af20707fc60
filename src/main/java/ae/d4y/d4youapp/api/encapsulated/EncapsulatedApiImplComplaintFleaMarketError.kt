/*
 * Singleton function object that accepts any Exception, ignores it, and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintFleaMarketError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
