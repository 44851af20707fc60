/*
 * Navigation factories for the services destination, each wrapping an action ID from R.id. Only
 * the swipes action carries an argument, which it packs into a Bundle.
 */
package ae.d4y.d4youapp.ui.services

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ServicesFragmentDirections private constructor() {
  /**
   * This class is private, so callers only see it as the NavDirections returned by the factory
   * below.
   */
  private data class ActionBottomNavServicesToBottomNavSwipes(
    public val isBuyFlop: Boolean = false,
  ) : NavDirections {
    override val actionId: Int = R.id.action_bottom_nav_services_to_bottom_nav_swipes

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the flag back under the same "isBuyFlop" key.
        result.putBoolean("isBuyFlop", this.isBuyFlop)
        return result
      }
  }

  public companion object {
    /**
     * Delegates to the tab graph's global action rather than a local one.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()

    public fun actionBottomNavServicesToFleaMarketFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_services_to_fleaMarketFragment)

    public fun actionBottomNavServicesToMeetingMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_services_to_meetingMainFragment)

    public fun actionBottomNavServicesToBottomNavSwipes(isBuyFlop: Boolean = false): NavDirections
        = ActionBottomNavServicesToBottomNavSwipes(isBuyFlop)

    public fun actionBottomNavServicesToGroupsMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_services_to_groupsMainFragment)
  }
}
