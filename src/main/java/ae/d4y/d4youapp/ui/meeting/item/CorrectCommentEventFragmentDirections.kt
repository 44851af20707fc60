/*
 * Exposes the navigation actions available from this screen; its only action reuses the global
 * profile action from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class CorrectCommentEventFragmentDirections private constructor() {
    companion object {
        fun actionGlobalBottomNavProfile(): NavDirections =
            TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
