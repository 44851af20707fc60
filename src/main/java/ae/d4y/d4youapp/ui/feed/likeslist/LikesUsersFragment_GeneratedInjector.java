/*
 * Interface with one void method taking a LikesUsersFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.feed.likeslist;

public interface LikesUsersFragment_GeneratedInjector {
  void injectLikesUsersFragment(LikesUsersFragment likesUsersFragment);
}
