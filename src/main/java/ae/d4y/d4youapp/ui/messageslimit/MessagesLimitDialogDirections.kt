/*
 * Provides the messages-limit dialog's navigation actions: one to the credits screen by its action
 * id, and a global action to the profile tab that delegates to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.messageslimit

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MessagesLimitDialogDirections private constructor() {
    companion object {
        public fun actionMessagesLimitDialogToCreditsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_messagesLimitDialog_to_creditsFragment)

        public fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
