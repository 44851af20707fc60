/*
 * Takes an Empty value and discards it; invoke does nothing.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.Empty

internal object MeetingEditEmptyIgnored : Function1<Empty, Unit> {
  override operator fun invoke(`it`: Empty) {
  }
}
