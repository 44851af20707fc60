/*
 * Accepts an Empty value and ignores it, returning Unit.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object MeetingCreateEmptyIgnored : Function1<Empty, Unit> {
  override operator fun invoke(`it`: Empty) {
  }
}
