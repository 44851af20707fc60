/*
 * Builds the action from the password screen to the photo screen, putting isGoogleAuth into the
 * argument Bundle under the same key that PhotoFragmentArgs reads back. The blocked-user action is
 * handed off to AuthGraphDirections.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry points.
 */
class PasswordFragmentDirections private constructor() {
  private data class ActionPasswordFragmentToPhotoFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_passwordFragment_to_photoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  companion object {
    fun actionPasswordFragmentToPhotoFragment(isGoogleAuth: Boolean): NavDirections =
        ActionPasswordFragmentToPhotoFragment(isGoogleAuth)

    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }
}
