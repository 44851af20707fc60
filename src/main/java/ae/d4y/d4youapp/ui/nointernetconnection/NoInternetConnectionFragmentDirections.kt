/*
 * Exposes only the global action to the profile tab, taking its destination from
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.nointernetconnection

import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.NavDirections

public class NoInternetConnectionFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
