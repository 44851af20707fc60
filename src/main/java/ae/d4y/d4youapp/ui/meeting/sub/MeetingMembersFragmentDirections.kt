/*
 * Builds NavDirections for the destinations reachable from this screen. Each factory wraps its
 * parameters in a private data class that pairs an action id with an arguments getter, which packs
 * the fields into a new Bundle on every access. The profile tab action is delegated to
 * TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.meeting.sub

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class MeetingMembersFragmentDirections private constructor() {
    companion object {
        /**
         * Only chatId is required. The defaults null, false and -1 are still written into the
         * Bundle, so the destination always finds every key present.
         */
        fun chat(
            chatId: Long,
            buddyAvatar: String? = null,
            buddyName: String? = null,
            messageAfterMatch: String? = null,
            isFleaMerket: Boolean = false,
            marketId: Int = -1
        ): NavDirections = Chat(
      chatId,
      buddyAvatar,
      buddyName,
      messageAfterMatch,
       isFleaMerket, marketId = marketId
    )

        /**
         * When no id is passed, profileId is -1L, and that value is sent unchanged as the
         * argument.
         */
        fun profile(profileId: Long = -1L): NavDirections = Profile(profileId)

        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }

    private data class Chat(
        val chatId: Long,
        val buddyAvatar: String? = null,
        val buddyName: String? = null,
        val messageAfterMatch: String? = null, val isFleaMerket: Boolean = false, val marketId: Int = -1
    ) : NavDirections {
        /**
         * Navigation resolves this action id from the current destination and throws if that
         * destination has no such action.
         */
        override val actionId: Int = R.id.chat

        override val arguments: Bundle

            get() {
                // putString accepts null, so a missing avatar, name or message is stored as a null
                // value under its key rather than omitted.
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

    private data class Profile(
        val profileId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.profile

        override val arguments: Bundle

            get() {
                val result = Bundle()
                result.putLong("profileId", this.profileId)
                return result
            }
    }
}
