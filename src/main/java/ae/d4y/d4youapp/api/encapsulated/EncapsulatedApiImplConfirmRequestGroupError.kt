/*
 * Singleton (Exception) -> Unit handler whose body ignores the exception.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplConfirmRequestGroupError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
