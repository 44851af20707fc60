/*
 * Exposes, for this screen, the global navigation action to the profile tab.
 */
package ae.d4y.d4youapp.photopicker.filter

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class FilterFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
