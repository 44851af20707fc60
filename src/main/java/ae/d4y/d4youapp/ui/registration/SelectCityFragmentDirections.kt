/*
 * Builds the navigation requests that leave the city-selection screen. The email and photo routes
 * each pass isGoogleAuth in a fresh bundle under "isGoogleAuth", so the flag set at sign-up
 * travels onward. The no-internet route carries no arguments, and the blocked-user route is taken
 * from AuthGraphDirections.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.AuthGraphDirections
import ae.d4y.d4youapp.R

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SelectCityFragmentDirections private constructor() {
  private data class ActionSelectCityFragmentToEmailFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectCityFragment_to_emailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The bundle is rebuilt on every read of arguments, so each navigation gets its own copy.
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  private data class ActionSelectCityFragmentToPhotoFragment(
    val isGoogleAuth: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectCityFragment_to_photoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both routes use the same key, so the photo and email screens read the flag the same way.
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
      }
  }

  companion object {
    fun actionSelectCityFragmentToEmailFragment(isGoogleAuth: Boolean): NavDirections =
        ActionSelectCityFragmentToEmailFragment(isGoogleAuth)

    fun actionSelectCityFragmentToPhotoFragment(isGoogleAuth: Boolean): NavDirections =
        ActionSelectCityFragmentToPhotoFragment(isGoogleAuth)

    /**
     * ActionOnlyNavDirections supplies an empty arguments bundle for this route.
     */
    fun actionSelectCityFragmentToNoInternetConnectionFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectCityFragment_to_noInternetConnectionFragment2)

    fun actionIfUserAreBlocked(): NavDirections = AuthGraphDirections.actionIfUserAreBlocked()
  }
}
