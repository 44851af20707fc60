/*
 * Builds the navigation actions that leave the name screen. One action passes isGoogleAuth on to
 * the sex screen in a Bundle. The other reuses the auth graph's blocked-user action. Because of
 * the private constructor, the companion functions are the only entry points.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections

class NameFragmentDirections private constructor() {
  private data class ActionNameFragmentToSexFragment(
    public val isGoogleAuth: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_nameFragment_to_sexFragment

    public override val arguments: Bundle
      @SuppressLint("BanParcelableUsage")
      get() {
        // Each read returns a fresh Bundle that holds only the isGoogleAuth flag.
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  public companion object {
    public fun actionNameFragmentToSexFragment(isGoogleAuth: Boolean): NavDirections =
        ActionNameFragmentToSexFragment(isGoogleAuth)

    public fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
