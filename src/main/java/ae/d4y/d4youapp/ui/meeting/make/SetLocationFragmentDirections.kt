/*
 * Exposes only the global profile action from the location screen, delegating to
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.meeting.make

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class SetLocationFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()

    }
}
