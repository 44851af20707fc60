/*
 * Builds the NavDirections for each navigation action that leaves the meeting screen. Each private
 * data class pairs an action id from R with the arguments it packs into a Bundle. Callers can
 * reach these classes only through the companion functions, which return the NavDirections
 * interface type. The bundle keys must match the argument names the destinations read, such as
 * "id", "comment" and "profileId". The global profile action is delegated to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.google.android.gms.maps.model.LatLng
import java.io.Serializable

class MeetingFragmentDirections private constructor() {
  /**
   * The default -1L is still written into the bundle, so the create screen always finds an "id"
   * key.
   */
  private data class ActionMeetingFragmentToCreateMeetingFragment(
    val id: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingFragment_to_createMeetingFragment

    /**
     * This getter builds a new Bundle on every read, so changing a returned bundle has no effect
     * on later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  private data class ActionMeetingFragmentToCorrectCommentEventFragment(
    val comment: String,
    val idComment: Long,
    val idEvent: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingFragment_to_correctCommentEventFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("comment", this.comment)
        result.putLong("idComment", this.idComment)
        result.putLong("idEvent", this.idEvent)
        return result
      }
  }

  /**
   * Both values default to null, and a null is still put under its key.
   */
  private data class ActionMeetingFragmentToBottomNavMap(
    val location: LatLng? = null,
    val avatar: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingFragment_to_bottom_nav_map

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // LatLng's type is checked at runtime to choose putParcelable or putSerializable. If it
        // matched neither type, "location" would be left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putParcelable("location", this.location as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
          result.putSerializable("location", this.location as Serializable?)
        }
        // The avatar is written even when it is null.
        result.putString("avatar", this.avatar)
        return result
      }
  }

  /**
   * Unlike the create-meeting action, this id has no default, so every caller must supply one.
   */
  private data class ActionMeetingFragmentToMeetingMembersFragment(
    val id: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingFragment_to_meetingMembersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("id", this.id)
        return result
      }
  }

  /**
   * This action uses the key "profileId", not "id", and defaults to -1L.
   */
  private data class ActionMeetingFragmentToBottomNavProfile(
    val profileId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.action_meetingFragment_to_bottom_nav_profile

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  companion object {
    /**
     * This default mirrors the data class's default, so omitting the argument also sends -1L.
     */
    fun actionMeetingFragmentToCreateMeetingFragment(id: Long = -1L): NavDirections =
        ActionMeetingFragmentToCreateMeetingFragment(id)

    fun actionMeetingFragmentToCorrectCommentEventFragment(
      comment: String,
      idComment: Long,
      idEvent: Long
    ): NavDirections = ActionMeetingFragmentToCorrectCommentEventFragment(comment, idComment,
        idEvent)

    fun actionMeetingFragmentToBottomNavMap(location: LatLng? = null, avatar: String? = null): NavDirections =
        ActionMeetingFragmentToBottomNavMap(location, avatar)

    fun actionMeetingFragmentToMeetingMembersFragment(id: Long): NavDirections =
        ActionMeetingFragmentToMeetingMembersFragment(id)

    fun actionMeetingFragmentToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionMeetingFragmentToBottomNavProfile(profileId)

    /**
     * This action passes no arguments from here and returns whatever TabGraphDirections builds.
     */
    fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
