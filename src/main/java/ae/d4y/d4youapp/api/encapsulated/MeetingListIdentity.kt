/*
 * Returns the given list of MeetingData unchanged, leaving isAdmin as it arrived.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.MeetingData

internal object MeetingListIdentity : Function1<List<MeetingData>, List<MeetingData>> {
  override operator fun invoke(meetings: List<MeetingData>): List<MeetingData> = meetings
}
