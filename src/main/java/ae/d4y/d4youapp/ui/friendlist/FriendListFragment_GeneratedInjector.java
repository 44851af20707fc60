/*
 * Interface with one void method taking a FriendListFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.friendlist;

public interface FriendListFragment_GeneratedInjector {
  void injectFriendListFragment(FriendListFragment friendListFragment);
}
