/*
 * Takes an Int status and drops it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingListStatusIgnored : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
