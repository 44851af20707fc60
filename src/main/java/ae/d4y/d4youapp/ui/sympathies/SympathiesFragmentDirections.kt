/*
 * Creates the navigation directions that leave the sympathies screen. The promo route is a bare
 * action id. The profile route also carries a profile id in its argument Bundle. The global
 * profile route is handed to TabGraphDirections, so it is built the same way as elsewhere in the
 * tab graph.
 */
package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SympathiesFragmentDirections private constructor() {
  private data class ActionSympathiesFragmentToBottomNavProfile(
    val profileId: Long = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_sympathiesFragment_to_bottom_nav_profile

    /**
     * A new Bundle is built on each read. The "profileId" key must match the argument name the
     * destination reads, and it holds -1 when the caller gave no id.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  companion object {
    public fun actionSympathiesFragmentToPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_sympathiesFragment_to_promoFragment)

    public fun actionSympathiesFragmentToBottomNavProfile(profileId: Long = -1): NavDirections =
        ActionSympathiesFragmentToBottomNavProfile(profileId)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
