/*
 * Builds the navigation actions that leave the auth screen. Only the social auth action carries
 * arguments, two booleans put in a Bundle under fixed keys. The recovery, account-not-found and
 * auth-setting actions are ActionOnlyNavDirections holding just an action id. The blocked-user
 * action comes from the graph-level directions. Each factory returns a NavDirections for
 * findNavController().navigate.
 */
package ae.d4y.d4youapp.ui.auth

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AuthFragmentDirections private constructor() {
  companion object {
    /**
     * isOopsConfirm defaults to false. For example, actionAuthFragmentToSocialAuthFragment(true)
     * yields a Bundle with isLogin true and isOopsConfirm false.
     */
    fun actionAuthFragmentToSocialAuthFragment(isLogin: Boolean, isOopsConfirm: Boolean = false):
        NavDirections = ActionAuthFragmentToSocialAuthFragment(isLogin = isLogin, isOopsConfirm =
        isOopsConfirm)

    /**
     * These actions need no arguments, so the factory wraps only the action id.
     */
    fun actionAuthFragmentToRecoveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_recoveryFragment)

    fun actionAuthFragmentToAccountNotFoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_accountNotFoundFragment)

    fun actionAuthFragmentToAuthSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_authFragment_to_authSettingFragment)

    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }

  /**
   * Being a data class, two instances with equal flags compare equal, and its action id differs
   * from the one in the account-not-found directions.
   */
  private data class ActionAuthFragmentToSocialAuthFragment(
    public val isLogin: Boolean,
    public val isOopsConfirm: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_authFragment_to_socialAuthFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLogin", this.isLogin)
        result.putBoolean("isOopsConfirm", this.isOopsConfirm)
        return result
      }
  }
}
