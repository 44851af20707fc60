/*
 * Declares the one method through which a MainFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.main;

public interface MainFragment_GeneratedInjector {
  void injectMainFragment(MainFragment mainFragment);
}
