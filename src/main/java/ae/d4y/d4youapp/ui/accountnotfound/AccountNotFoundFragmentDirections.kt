/*
 * Builds the navigation actions that leave the account-not-found screen; the NavDirections objects
 * carry an action id and a Bundle that the Navigation component reads when navigate is called.
 */
package ae.d4y.d4youapp.ui.accountnotfound

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.NavDirections

class AccountNotFoundFragmentDirections private constructor() {
  companion object {
    /**
     * Callers that omit isOopsConfirm get false.
     */
    fun actionAccountNotFoundFragmentToSocialAuthFragment(isLogin: Boolean,
        isOopsConfirm: Boolean = false): NavDirections =
        ActionAccountNotFoundFragmentToSocialAuthFragment(isLogin = isLogin,
            isOopsConfirm = isOopsConfirm)

    /**
     * Delegates to the graph-level directions, so this screen and the auth screen share one
     * blocked-user action.
     */
    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }

  private data class ActionAccountNotFoundFragmentToSocialAuthFragment(
    public val isLogin: Boolean,
    public val isOopsConfirm: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_accountNotFoundFragment_to_socialAuthFragment

    /**
     * A new Bundle is built on each read; the destination reads these keys back by name.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isLogin", this.isLogin)
        result.putBoolean("isOopsConfirm", this.isOopsConfirm)
        return result
      }
  }
}
