/*
 * Declares the one method through which a GroupMembersFragment receives injected dependencies.
 */
package ae.d4y.d4youapp.ui.groups.sub;

public interface GroupMembersFragment_GeneratedInjector {
  void injectGroupMembersFragment(GroupMembersFragment groupMembersFragment);
}
