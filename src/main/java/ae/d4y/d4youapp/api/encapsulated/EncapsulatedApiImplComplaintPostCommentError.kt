/*
 * Singleton handler whose invoke accepts an Exception and has no effect.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintPostCommentError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
