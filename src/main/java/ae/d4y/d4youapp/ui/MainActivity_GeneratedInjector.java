/*
 * Declares one method that takes a MainActivity to inject.
 */
package ae.d4y.d4youapp.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
