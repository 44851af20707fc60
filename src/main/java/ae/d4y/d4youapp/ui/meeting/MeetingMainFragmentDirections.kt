/*
 * Builds NavDirections for leaving the meeting main screen. Each companion factory returns a
 * private data class whose actionId names a navigation action and whose arguments getter builds a
 * new Bundle with the id under "id". The profile action is delegated to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.meeting

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class MeetingMainFragmentDirections private constructor() {
  private data class ActionMeetingMainFragmentToMeetingFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingMainFragment_to_meetingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionMeetingMainFragmentToCreateMeetingFragment(
    val id: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingMainFragment_to_createMeetingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  companion object {
    public fun actionMeetingMainFragmentToMeetingFragment(id: Long): NavDirections =
        ActionMeetingMainFragmentToMeetingFragment(id)

    /**
     * The -1L default is used when no id is given, so the create screen always receives an "id"
     * argument.
     */
    public fun actionMeetingMainFragmentToCreateMeetingFragment(id: Long = -1L): NavDirections =
        ActionMeetingMainFragmentToCreateMeetingFragment(id)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
