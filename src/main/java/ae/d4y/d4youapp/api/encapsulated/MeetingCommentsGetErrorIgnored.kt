/*
 * Swallows the given Exception, with no logging, rethrow or return value.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingCommentsGetErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
