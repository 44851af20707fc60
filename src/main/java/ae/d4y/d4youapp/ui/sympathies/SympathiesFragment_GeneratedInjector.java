/*
 * Declares a single void method that injects a supplied SympathiesFragment.
 */
package ae.d4y.d4youapp.ui.sympathies;

public interface SympathiesFragment_GeneratedInjector {
  void injectSympathiesFragment(SympathiesFragment sympathiesFragment);
}
