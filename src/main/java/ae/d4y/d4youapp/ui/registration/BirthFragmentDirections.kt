/*
 * Builds the navigation actions that leave BirthFragment. One goes to city selection and carries
 * the isGoogleAuth flag; the other is the shared blocked-user action from the auth graph. The
 * action type is private, so callers get it only through the companion factory, typed as
 * NavDirections.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R
import android.os.Bundle
import androidx.navigation.NavDirections

class BirthFragmentDirections private constructor() {
  private data class ActionBirthFragmentToSelectCityFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_birthFragment_to_selectCityFragment

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isGoogleAuth", this.isGoogleAuth)
      return result
    }
  }

  companion object {
    fun actionBirthFragmentToSelectCityFragment(isGoogleAuth: Boolean): NavDirections =
        ActionBirthFragmentToSelectCityFragment(isGoogleAuth)

    public fun actionIfUserAreBlocked(): NavDirections =
        AuthGraphDirections.actionIfUserAreBlocked()
  }
}
