/*
 * A no-op (Int) -> Unit; the status code given to it is dropped.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingCommentsGetStatusIgnored : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
