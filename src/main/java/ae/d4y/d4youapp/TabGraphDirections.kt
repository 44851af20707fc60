/*
 * Supplies one global navigation action, with no arguments, as NavDirections; the private
 * constructor leaves the companion function as the only entry.
 */
package ae.d4y.d4youapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class TabGraphDirections private constructor() {
    companion object {
        fun actionGlobalBottomNavProfile(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_bottom_nav_profile)
        }
    }
}
