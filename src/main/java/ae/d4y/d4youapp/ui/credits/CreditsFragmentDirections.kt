/*
 * Exposes one global navigation action to the profile tab by delegating to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.credits

import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.NavDirections

class CreditsFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
