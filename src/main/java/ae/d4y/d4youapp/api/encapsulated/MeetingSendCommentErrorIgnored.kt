/*
 * Swallows the given Exception; nothing is logged or rethrown.
 */
package ae.d4y.d4youapp.api.encapsulated

internal object MeetingSendCommentErrorIgnored : Function1<Exception, Unit> {
  override operator fun invoke(e: Exception) {
  }
}
