/*
 * Builds the navigation requests available from the sex screen: one to the birth screen that
 * carries isGoogleAuth in its argument Bundle, and a blocked-user action that delegates to
 * AuthGraphDirections.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.NavDirections

class SexFragmentDirections private constructor() {
  /**
   * Private, so callers can get it only as NavDirections through the factory below.
   */
  private data class ActionSexFragmentToBirthFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_sexFragment_to_birthFragment

    /**
     * Builds a fresh Bundle on each access, using the key that SexFragmentArgs.fromBundle expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  public companion object {
    public fun actionSexFragmentToBirthFragment(isGoogleAuth: Boolean): NavDirections =
        ActionSexFragmentToBirthFragment(isGoogleAuth)

    public fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
