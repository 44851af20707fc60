/*
 * Exposes the auth graph's blocked-user navigation action from this screen by delegating to
 * AuthGraphDirections, with no arguments.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import androidx.navigation.NavDirections

class AuthSettingFragmentDirections private constructor() {
  companion object {
    public fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
