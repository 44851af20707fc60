/*
 * Declares the one method through which a SetLocationFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.meeting.make;

public interface SetLocationFragment_GeneratedInjector {
  void injectSetLocationFragment(SetLocationFragment setLocationFragment);
}
