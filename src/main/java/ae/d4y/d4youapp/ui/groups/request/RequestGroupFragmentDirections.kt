/*
 * Lists the navigation actions reachable from the group-request screen; the one action forwards to
 * the global profile-tab action in TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.groups.request

import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.NavDirections

class RequestGroupFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
