/*
 * Builds the navigation directions used from the settings screen. Each companion function returns
 * argument-free directions that a NavController can follow, and the private constructor means the
 * class is only used through its companion.
 */
package ae.d4y.d4youapp.ui.settings

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SettingsFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsFragmentToPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_promoFragment)

    public fun actionSettingsFragmentToProfilePhotoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_profilePhotoFragment)

    public fun actionSettingsFragmentToCreditsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_creditsFragment)

    public fun actionSettingsFragmentToSettingsProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_settingsProfileFragment)

    /**
     * Unlike the other functions, this one does not wrap a settings action id but reuses the tab
     * graph's global action to the profile tab.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
