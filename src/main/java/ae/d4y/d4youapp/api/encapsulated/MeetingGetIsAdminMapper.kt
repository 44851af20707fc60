/*
 * Copies the MeetingData, setting isAdmin true only when the constructor's userId is non-null and
 * equals the meeting's userId; for example, 5 against 5 gives true and null gives false.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.MeetingData

internal class MeetingGetIsAdminMapper(
  private val userId: Long?
) : Function1<MeetingData, MeetingData> {
  override operator fun invoke(`it`: MeetingData): MeetingData {
    val meetingUserId = `it`.userId
    return `it`.copy(isAdmin = (userId != null) && (meetingUserId == userId))
  }
}
