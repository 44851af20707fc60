/*
 * Builds the NavDirections for the four exits from the friend list screen: to a chat, to the
 * filter screen, to a profile, and the shared global action to the profile tab. Each private data
 * class pairs a fixed action id with an arguments Bundle. That Bundle is rebuilt each time
 * arguments is read, so it always reflects the object's properties. Callers can get these objects
 * only through the companion factories, which return them typed as NavDirections. Because they are
 * data classes, two directions with equal arguments are equal.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.ui.FiltersFriends
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

public class FriendListFragmentDirections private constructor() {
  /**
   * Only chatId is required. When the caller leaves the others out, the strings stay null,
   * isFleaMerket is false and marketId is -1.
   */
  private data class ActionFriendListFragmentToChatFragment(
    public val chatId: Long,
    public val buddyAvatar: String? = null,
    public val buddyName: String? = null,
    public val messageAfterMatch: String? = null,
    public val isFleaMerket: Boolean = false,
    public val marketId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_friendListFragment_to_chatFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        // putString accepts null, so all six keys are always written, even when the optional
        // strings are unset.
        result.putString("buddyAvatar", this.buddyAvatar)
        result.putString("buddyName", this.buddyName)
        result.putString("messageAfterMatch", this.messageAfterMatch)
        result.putBoolean("isFleaMerket", this.isFleaMerket)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  private data class ActionFriendListFragmentToFriendListFilterFragment(
    public val filters: FiltersFriends
  ) : NavDirections {
    public override val actionId: Int = R.id.action_friendListFragment_to_friendListFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-first storage rule as FriendListFilterFragmentArgs uses, so the filter
        // screen can read this Bundle back under "filters".
        if (Parcelable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
          result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
          result.putSerializable("filters", this.filters as Serializable)
        } else {
          throw UnsupportedOperationException(FiltersFriends::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFriendListFragmentToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_friendListFragment_to_bottom_nav_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // profileId is always written. If the caller gives no id, the key holds the default -1.
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  public companion object {
    public fun actionFriendListFragmentToChatFragment(
      chatId: Long,
      buddyAvatar: String? = null,
      buddyName: String? = null,
      messageAfterMatch: String? = null,
      isFleaMerket: Boolean = false,
      marketId: Int = -1
    ): NavDirections = ActionFriendListFragmentToChatFragment(chatId, buddyAvatar, buddyName,
        messageAfterMatch, isFleaMerket, marketId)

    public fun actionFriendListFragmentToFriendListFilterFragment(filters: FiltersFriends):
        NavDirections = ActionFriendListFragmentToFriendListFilterFragment(filters)

    public fun actionFriendListFragmentToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionFriendListFragmentToBottomNavProfile(profileId)

    /**
     * This factory only delegates to the shared graph, so its action id and arguments are the same
     * as in FriendListFilterFragmentDirections.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
