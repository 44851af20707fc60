/*
 * Builds the navigation targets used to leave the main screen. Each companion factory returns a
 * NavDirections that pairs an action id with an argument Bundle. Actions that carry arguments use
 * private data classes that build a new Bundle on every read of arguments. Actions without
 * arguments use ActionOnlyNavDirections, and the blocked-user target comes from
 * AuthGraphDirections.
 */
package ae.d4y.d4youapp.ui.main

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainFragmentDirections private constructor() {
  private data class ActionMainFragmentToNameFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_nameFragment

    override val arguments: Bundle
      get() {
        val result =
            Bundle()
        // The string key is the name the argument is stored under in the Bundle, so it must match
        // the argument name the receiving side looks up.
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  private data class ActionMainFragmentToSocialAuthFragment(
    val isLogin: Boolean,
    val isOopsConfirm: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_mainFragment_to_socialAuthFragment

    override val arguments: Bundle
      get() {
        val result =
            Bundle()
        result.putBoolean("isLogin", this.isLogin)
        // isOopsConfirm defaults to false, so a caller passing only isLogin still puts an explicit
        // false into the Bundle.
        result.putBoolean("isOopsConfirm", this.isOopsConfirm)
        return result
      }
  }

  companion object {
    fun actionMainFragmentToNameFragment(isGoogleAuth: Boolean): NavDirections =
        ActionMainFragmentToNameFragment(isGoogleAuth)

    fun actionMainFragmentToSocialAuthFragment(isLogin: Boolean, isOopsConfirm: Boolean = false):
        NavDirections = ActionMainFragmentToSocialAuthFragment(isLogin, isOopsConfirm)

    fun actionMainFragmentToAuthFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_authFragment)

    fun actionMainFragmentToAccountNotFoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mainFragment_to_accountNotFoundFragment)

    /**
     * This reuses the auth graph's shared action instead of an action id defined for this
     * fragment.
     */
    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }
}
