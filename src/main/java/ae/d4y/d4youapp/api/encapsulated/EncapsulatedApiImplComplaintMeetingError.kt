/*
 * Singleton (Exception) -> Unit function that ignores its argument entirely.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintMeetingError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
