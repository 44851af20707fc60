/*
 * Interface with one void method taking a GroupsMainFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.groups;

public interface GroupsMainFragment_GeneratedInjector {
  void injectGroupsMainFragment(GroupsMainFragment groupsMainFragment);
}
