/*
 * Swallows a meeting list failure: the exception is neither logged nor rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingListErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
