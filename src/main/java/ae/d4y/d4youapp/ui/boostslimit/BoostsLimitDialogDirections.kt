/*
 * Re-exposes the global profile-tab action from TabGraphDirections under this dialog's directions,
 * and the class cannot be instantiated.
 */
package ae.d4y.d4youapp.ui.boostslimit

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class BoostsLimitDialogDirections private constructor() {
  companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
