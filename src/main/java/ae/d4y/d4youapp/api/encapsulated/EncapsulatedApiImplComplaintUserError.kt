/*
 * Singleton function object that ignores every Exception given to it.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintUserError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
