/*
 * Declares one void method that receives a PasswordFragment for injection.
 */
package ae.d4y.d4youapp.ui.registration;

public interface PasswordFragment_GeneratedInjector {
  void injectPasswordFragment(PasswordFragment passwordFragment);
}
