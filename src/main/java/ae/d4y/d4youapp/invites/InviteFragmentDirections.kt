/*
 * Navigation directions from the invite screen. The companion factories return NavDirections,
 * which pair an action id with an argument Bundle for the navigation component.
 */
package ae.d4y.d4youapp.invites

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

public class InviteFragmentDirections private constructor() {
  private data class ActionInviteFragmentToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.actionInviteFragmentToBottomNavProfile

    /**
     * A fresh Bundle is built on every read, so the arguments always reflect profileId.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the argument by this key. When the caller passes no id, it carries
        // -1.
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  public companion object {
    public fun actionInviteFragmentToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionInviteFragmentToBottomNavProfile(profileId)

    /**
     * Delegates to the shared tab graph's global action rather than defining one here.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
