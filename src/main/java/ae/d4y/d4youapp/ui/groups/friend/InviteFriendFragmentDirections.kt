/*
 * Gives this screen the global profile navigation action by delegating to TabGraphDirections. The
 * private constructor leaves only the companion call.
 */
package ae.d4y.d4youapp.ui.groups.friend

import ae.d4y.d4youapp.TabGraphDirections

import androidx.navigation.NavDirections

class InviteFriendFragmentDirections private constructor() {
  companion object {
    fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
