/*
 * Accepts an Int status and discards it; invoke is a no-op.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingGetStatusIgnored : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
