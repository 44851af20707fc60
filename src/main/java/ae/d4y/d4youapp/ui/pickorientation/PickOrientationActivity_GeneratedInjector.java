/*
 * Declares the one method through which a PickOrientationActivity receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.pickorientation;

public interface PickOrientationActivity_GeneratedInjector {
  void injectPickOrientationActivity(PickOrientationActivity pickOrientationActivity);
}
