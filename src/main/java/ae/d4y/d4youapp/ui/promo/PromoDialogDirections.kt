/*
 * Gives the promo dialog the global profile tab action, taken from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.promo

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class PromoDialogDirections private constructor() {
  companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
