/*
 * Declares the one method through which a GroupFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.groups.item;

public interface GroupFragment_GeneratedInjector {
  void injectGroupFragment(GroupFragment groupFragment);
}
