/*
 * Same empty exception handler as SubMeetingErrorHandler, kept as a separate singleton.
 */
package ae.d4y.d4youapp.api.encapsulated

// Errors are ignored
internal object SubMeetingSecondErrorHandler : Function1<Exception, Unit> {
    
    override operator fun invoke(it: Exception) {
    }
    
}
