/*
 * Navigation directions from the black list screen. A private data class pairs the action id with
 * a profileId argument, and builds a fresh Bundle under the "profileId" key on every read. The
 * companion's factories return plain NavDirections, so callers never see the concrete type.
 */
package ae.d4y.d4youapp.ui.blacklist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class BlackListFragmentDirections private constructor() {
  private data class ActionBlackListFragmentToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_blackListFragment_to_bottom_nav_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  public companion object {
    /**
     * Calling this without an id gives profileId -1, which is put in the Bundle like any other
     * value.
     */
    public fun actionBlackListFragmentToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionBlackListFragmentToBottomNavProfile(profileId)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
