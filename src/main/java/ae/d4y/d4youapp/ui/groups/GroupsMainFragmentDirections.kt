/*
 * Builds the NavDirections that leave the main groups screen. Each private data class pairs an
 * action id with a Bundle holding its id field. The companion functions expose these classes as
 * plain NavDirections, along with the shared profile action from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.groups

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class GroupsMainFragmentDirections private constructor() {
  private data class ActionGroupsMainFragmentToGroupFragment(
      val id: Long) : NavDirections {
    override val actionId: Int = R.id.action_groupsMainFragment_to_groupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * Both actions use the key "id", but this one stores an Int, defaulting to -1, while the group
   * action stores a Long.
   */
  private data class ActionGroupsMainFragmentToMakingGroupFragment(
      val id: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_groupsMainFragment_to_makingGroupFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  companion object {
    fun actionGroupsMainFragmentToGroupFragment(id: Long): NavDirections =
        ActionGroupsMainFragmentToGroupFragment(id)

    fun actionGroupsMainFragmentToMakingGroupFragment(id: Int = -1): NavDirections =
        ActionGroupsMainFragmentToMakingGroupFragment(id)

    fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
