/*
 * Argument-free navigation actions leading out of the splash fragment. The private constructor
 * leaves only the companion functions for callers.
 */
package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SplashFragmentDirections private constructor() {
  companion object {
    fun actionSplashFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment)

    fun actionSplashFragmentToAuthSettingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_authSettingFragment)

    /**
     * Reuses the blocked-user action defined in AuthGraphDirections instead of an id of its own.
     */
    fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
