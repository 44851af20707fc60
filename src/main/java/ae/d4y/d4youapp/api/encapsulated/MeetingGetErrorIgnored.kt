/*
 * Drops the Exception passed in; nothing is logged or rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingGetErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
