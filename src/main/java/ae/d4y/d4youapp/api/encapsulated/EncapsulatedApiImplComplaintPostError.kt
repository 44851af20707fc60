/*
 * Stateless callable that swallows the passed Exception and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintPostError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
