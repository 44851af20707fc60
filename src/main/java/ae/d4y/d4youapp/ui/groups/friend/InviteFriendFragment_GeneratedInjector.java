/*
 * Interface with one void method taking an InviteFriendFragment, for member injection.
 */
package ae.d4y.d4youapp.ui.groups.friend;

public interface InviteFriendFragment_GeneratedInjector {
  void injectInviteFriendFragment(InviteFriendFragment inviteFriendFragment);
}
