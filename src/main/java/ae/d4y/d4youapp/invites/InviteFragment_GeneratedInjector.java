/*
 * Declares one method that takes an InviteFragment to inject.
 */
package ae.d4y.d4youapp.invites;

public interface InviteFragment_GeneratedInjector {
  void injectInviteFragment(InviteFragment inviteFragment);
}
