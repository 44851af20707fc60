/*
 * Returns the same list of MeetingCommentsData it receives, with no filtering or mapping.
 */
package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.MeetingCommentsData

internal object MeetingCommentsGetIdentity : Function1<List<MeetingCommentsData>, List<MeetingCommentsData>> {
  override operator fun invoke(comments: List<MeetingCommentsData>): List<MeetingCommentsData> = comments
}
