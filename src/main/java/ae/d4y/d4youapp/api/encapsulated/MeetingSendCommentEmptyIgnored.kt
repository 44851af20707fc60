/*
 * Ignores the Empty value it receives; calling it has no effect.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object MeetingSendCommentEmptyIgnored : Function1<Empty, Unit> {
  override operator fun invoke(`it`: Empty) {
  }
}
