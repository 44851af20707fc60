/*
 * Builds the navigation actions available from the chats tab screen. Each companion factory
 * returns a NavDirections value. Actions with arguments use private data classes that pack their
 * fields into a Bundle, and argument-less actions use ActionOnlyNavDirections with a fixed action
 * id. The global profile action is delegated to TabGraphDirections, so callers see only the
 * NavDirections interface.
 */
package ae.d4y.d4youapp.ui.chats

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ChatsFragmentDirections private constructor() {
  /**
   * Carries the chat screen arguments. Only chatId is required; the other fields default to null,
   * false or -1. Because it is a data class, two instances with equal fields compare equal.
   */
  private data class ActionBottomNavChatToChatFragment(
    public val chatId: Long,
    public val buddyAvatar: String? = null,
    public val buddyName: String? = null,
    public val messageAfterMatch: String? = null,
    public val isFleaMerket: Boolean = false,
    public val marketId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_chat_to_chatFragment

    /**
     * A new Bundle is built on every read, and null strings are stored as null entries under their
     * keys. The destination has to read these exact key names to receive the values.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        result.putString("buddyAvatar", this.buddyAvatar)
        result.putString("buddyName", this.buddyName)
        result.putString("messageAfterMatch", this.messageAfterMatch)
        result.putBoolean("isFleaMerket", this.isFleaMerket)
        result.putInt("marketId", this.marketId)
        return result
      }
  }

  /**
   * profileId falls back to -1 when the caller passes none, and it is the only value put into the
   * Bundle.
   */
  private data class ActionBottomNavChatToBottomNavProfile(
    public val profileId: Long = -1L
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bottom_nav_chat_to_bottom_nav_profile

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putLong("profileId", this.profileId)
        return result
      }
  }

  public companion object {
    /**
     * Parameter order and defaults mirror the data class, so omitted arguments reach the Bundle as
     * null, false or -1.
     */
    public fun actionBottomNavChatToChatFragment(
      chatId: Long,
      buddyAvatar: String? = null,
      buddyName: String? = null,
      messageAfterMatch: String? = null,
      isFleaMerket: Boolean = false,
      marketId: Int = -1
    ): NavDirections =
        ActionBottomNavChatToChatFragment(chatId, buddyAvatar, buddyName, messageAfterMatch,
        isFleaMerket, marketId)

    public fun actionBottomNavChatToBottomNavProfile(profileId: Long = -1L): NavDirections =
        ActionBottomNavChatToBottomNavProfile(profileId)

    /**
     * These actions carry only an action id and no arguments.
     */
    public fun actionBottomNavChatToSympathiesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_chat_to_sympathiesFragment)

    public fun actionBottomNavChatToPromoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_chat_to_promoFragment)

    public fun actionBottomNavChatToNoInternetConnectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bottom_nav_chat_to_noInternetConnectionFragment)

    /**
     * Delegates to TabGraphDirections, so the result is that class's global action rather than an
     * action defined on this screen.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
