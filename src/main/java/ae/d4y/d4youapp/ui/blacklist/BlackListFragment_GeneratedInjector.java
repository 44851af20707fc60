/*
 * Declares one method that takes a BlackListFragment to inject.
 */
package ae.d4y.d4youapp.ui.blacklist;

public interface BlackListFragment_GeneratedInjector {
  void injectBlackListFragment(BlackListFragment blackListFragment);
}
