/*
 * Interface with one void method taking a FriendListFilterFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.friendlist;

public interface FriendListFilterFragment_GeneratedInjector {
  void injectFriendListFilterFragment(FriendListFilterFragment friendListFilterFragment);
}
