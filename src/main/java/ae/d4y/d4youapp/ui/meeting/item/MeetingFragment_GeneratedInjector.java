/*
 * Declares the one method through which a MeetingFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.meeting.item;

public interface MeetingFragment_GeneratedInjector {
  void injectMeetingFragment(MeetingFragment meetingFragment);
}
