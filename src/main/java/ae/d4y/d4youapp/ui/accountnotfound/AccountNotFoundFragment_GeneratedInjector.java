/*
 * Declares one method that takes an AccountNotFoundFragment to inject.
 */
package ae.d4y.d4youapp.ui.accountnotfound;

public interface AccountNotFoundFragment_GeneratedInjector {
  void injectAccountNotFoundFragment(AccountNotFoundFragment accountNotFoundFragment);
}
