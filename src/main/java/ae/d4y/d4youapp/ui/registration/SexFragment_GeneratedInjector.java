/*
 * Declares a single void method that injects a supplied SexFragment.
 */
package ae.d4y.d4youapp.ui.registration;

public interface SexFragment_GeneratedInjector {
  void injectSexFragment(SexFragment sexFragment);
}
