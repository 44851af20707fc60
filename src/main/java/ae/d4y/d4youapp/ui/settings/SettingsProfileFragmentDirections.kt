/*
 * Supplies argument-free navigation directions from the profile settings screen: the black list
 * screen by action id, and the global profile action taken from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.settings

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class SettingsProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionSettingsProfileFragmentToBlackListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsProfileFragment_to_blackListFragment)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
