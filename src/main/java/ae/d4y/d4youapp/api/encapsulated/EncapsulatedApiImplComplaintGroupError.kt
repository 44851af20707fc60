/*
 * Stateless singleton handler that takes an Exception and does nothing with it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintGroupError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
