/*
 * Declares one void method that receives an EmailFragment for injection.
 */
package ae.d4y.d4youapp.ui.registration;

public interface EmailFragment_GeneratedInjector {
  void injectEmailFragment(EmailFragment emailFragment);
}
