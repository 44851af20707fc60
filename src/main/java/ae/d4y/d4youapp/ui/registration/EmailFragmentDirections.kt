/*
 * Builds the navigation actions that leave the email screen. One action carries the isGoogleAuth
 * flag to the password screen in a Bundle. The other reuses the auth graph's blocked-user action.
 * The constructor is private, so callers reach both through the companion.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

class EmailFragmentDirections private constructor() {
  private data class ActionEmailFragmentToPasswordFragment(
    public val isGoogleAuth: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_emailFragment_to_passwordFragment

    public override val arguments: Bundle
      @SuppressLint("BanParcelableUsage")
      get() {
        // Each read of arguments builds a new Bundle, so no caller shares or changes another
        // caller's instance.
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  public companion object {
    public fun actionEmailFragmentToPasswordFragment(isGoogleAuth: Boolean): NavDirections =
        ActionEmailFragmentToPasswordFragment(isGoogleAuth)

    public fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
