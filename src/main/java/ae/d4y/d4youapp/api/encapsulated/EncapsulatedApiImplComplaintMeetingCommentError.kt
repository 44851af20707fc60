/*
 * Callable singleton that discards the Exception it receives and returns Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal data object EncapsulatedApiImplComplaintMeetingCommentError : (Exception) -> Unit {
    override fun invoke(e: Exception) {}
}
