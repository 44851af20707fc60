/*
 * Maps any Exception to 0, whatever its type or message.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingCreateErrorToZero : Function1<Exception, Int> {
  override operator fun invoke(e: Exception): Int = 0
}
