/*
 * Exposes the auth graph's blocked-user navigation action from this screen by delegating to
 * AuthGraphDirections; the class itself cannot be instantiated.
 */
package ae.d4y.d4youapp.ui.recovery

import ae.d4y.d4youapp.AuthGraphDirections
import androidx.navigation.NavDirections

class RecoveryFragmentDirections private constructor() {
  companion object {
    /**
     * @see [ae.d4y.d4youapp.AuthGraphDirections.actionIfUserAreBlocked]
     */
    public fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }

}
