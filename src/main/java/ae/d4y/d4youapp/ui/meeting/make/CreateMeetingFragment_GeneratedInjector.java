/*
 * Declares the one method through which a CreateMeetingFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.meeting.make;

public interface CreateMeetingFragment_GeneratedInjector {
  void injectCreateMeetingFragment(CreateMeetingFragment createMeetingFragment);
}
