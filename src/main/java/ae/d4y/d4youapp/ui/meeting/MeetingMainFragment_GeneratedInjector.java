/*
 * Declares the one method through which a MeetingMainFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.meeting;

public interface MeetingMainFragment_GeneratedInjector {
  void injectMeetingMainFragment(MeetingMainFragment meetingMainFragment);
}
