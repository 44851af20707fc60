/*
 * Gives the filter screen its only navigation action, to the profile tab, by handing off to
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.NavDirections

public class FriendListFilterFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
