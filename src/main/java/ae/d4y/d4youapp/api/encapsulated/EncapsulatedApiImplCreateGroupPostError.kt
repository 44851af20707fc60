/*
 * Stateless singleton that accepts an Exception and does nothing at all.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplCreateGroupPostError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
