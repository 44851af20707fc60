/*
 * Builds the navigation actions the gift dialog can fire. One goes to the profile tab carrying a
 * profile id, and the other delegates to the tab graph's global profile action.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class GiftDialogDirections private constructor() {
  private data class ActionGiftDialogToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_giftDialog_to_bottom_nav_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The "profileId" key must match the argument name the destination reads; -1L is sent when
        // no id is given.
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()

    public fun actionGiftDialogToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionGiftDialogToBottomNavProfile(profileId)
  }
}
