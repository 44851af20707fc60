/*
 * Declares the one method through which a MeetingMembersFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.meeting.sub;

public interface MeetingMembersFragment_GeneratedInjector {
  void injectMeetingMembersFragment(MeetingMembersFragment meetingMembersFragment);
}
