/*
 * A no-op (Int) -> Unit: the status passed in is discarded.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingSendCommentStatusIgnored : Function1<Int, Unit> {
  override operator fun invoke(code: Int) {
  }
}
