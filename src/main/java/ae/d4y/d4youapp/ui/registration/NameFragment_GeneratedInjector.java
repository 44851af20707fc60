/*
 * Declares a single void method that injects a supplied NameFragment.
 */
package ae.d4y.d4youapp.ui.registration;

public interface NameFragment_GeneratedInjector {
  void injectNameFragment(NameFragment nameFragment);
}
