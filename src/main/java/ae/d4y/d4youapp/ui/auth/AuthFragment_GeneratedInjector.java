/*
 * Declares one method that takes an AuthFragment to inject.
 */
package ae.d4y.d4youapp.ui.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
