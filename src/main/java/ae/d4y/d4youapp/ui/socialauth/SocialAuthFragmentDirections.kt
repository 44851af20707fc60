/*
 * Builds the NavDirections for the three transitions out of the social-auth screen. Only the
 * name-screen action carries an argument, and it packs isGoogleAuth into a new Bundle each time
 * arguments is read. The private constructor leaves the companion functions as the only way in.
 */
package ae.d4y.d4youapp.ui.socialauth

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SocialAuthFragmentDirections private constructor() {
  /**
   * Private, so callers only see the NavDirections returned by the factory; as a data class its
   * equality follows isGoogleAuth.
   */
  private data class ActionSocialAuthFragmentToNameFragment(
    public val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_socialAuthFragment_to_nameFragment

    override val arguments: Bundle
      @SuppressLint("BundleDetector")
      get() {
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  companion object {
    public fun actionSocialAuthFragmentToNameFragment(isGoogleAuth: Boolean): NavDirections =
        ActionSocialAuthFragmentToNameFragment(isGoogleAuth)

    public fun actionSocialAuthFragmentToAccountNotFoundFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialAuthFragment_to_accountNotFoundFragment)

    /**
     * Delegates to the graph-level action rather than to an id of this screen.
     */
    public fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }
}
