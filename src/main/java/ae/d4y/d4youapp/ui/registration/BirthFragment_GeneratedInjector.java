/*
 * Declares a single void method that injects a supplied BirthFragment.
 */
package ae.d4y.d4youapp.ui.registration;

public interface BirthFragment_GeneratedInjector {
  void injectBirthFragment(BirthFragment birthFragment);
}
