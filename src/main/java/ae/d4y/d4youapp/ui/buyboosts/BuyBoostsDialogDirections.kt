/*
 * Supplies navigation directions for the buy-boosts dialog: one action-only direction to the
 * animation destination, and a pass-through to the tab graph's global profile action.
 */
package ae.d4y.d4youapp.ui.buyboosts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class BuyBoostsDialogDirections private constructor() {
  public companion object {
    public fun boostsToAnimation(): NavDirections =
        ActionOnlyNavDirections(R.id.boosts_to_animation)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
