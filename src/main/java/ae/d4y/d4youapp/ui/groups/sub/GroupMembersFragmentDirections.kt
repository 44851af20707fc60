/*
 * Builds the NavDirections objects for navigating away from the group-members screen. Each private
 * data class pairs a fixed action id with its arguments, and packs those arguments into a Bundle
 * when they are read. The outer constructor is private and the data classes are private too, so
 * the companion factory functions are the only way to get these objects.
 */
package ae.d4y.d4youapp.ui.groups.sub

import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class GroupMembersFragmentDirections private constructor() {
    /**
     * When the caller omits profileId, it defaults to -1. That value is still written to the
     * bundle, so the destination always finds the key and gets -1 rather than nothing.
     */
    private data class ActionGroupMembersFragmentToBottomNavProfile(
        val profileId: Long = -1
    ) : NavDirections {
        override val actionId: Int =
                ae.d4y.d4youapp.R.id.action_groupMembersFragment_to_bottom_nav_profile

        /**
         * A new Bundle is built each time this property is read, so changes to one copy do not
         * carry over to the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("profileId", this.profileId)
                return result
            }
    }

    /**
     * Only chatId is required. The optional strings default to null, isFleaMerket defaults to
     * false and marketId defaults to -1.
     */
    private data class ActionGroupMembersFragmentToChatFragment(
        val chatId: Long,
        val buddyAvatar: String? = null,
        val buddyName: String? = null,
        val messageAfterMatch: String? = null,
        val isFleaMerket: Boolean = false,
        val marketId: Int = -1
    ) : NavDirections {
        override val actionId: Int =
            ae.d4y.d4youapp.R.id.action_groupMembersFragment_to_chatFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("chatId", this.chatId)
                // The null strings are stored as well, so these keys are always present, even when
                // their value is null.
                result.putString("buddyAvatar", this.buddyAvatar)
                result.putString("buddyName", this.buddyName)
                result.putString("messageAfterMatch", this.messageAfterMatch)
                result.putBoolean("isFleaMerket", this.isFleaMerket)
                result.putInt("marketId", this.marketId)
                return result
            }
    }

    companion object {
        fun actionGroupMembersFragmentToBottomNavProfile(profileId: Long = -1): NavDirections =
            ActionGroupMembersFragmentToBottomNavProfile(profileId)

        fun actionGroupMembersFragmentToChatFragment(
            chatId: Long,
            buddyAvatar: String? = null,
            buddyName: String? = null,
            messageAfterMatch: String? = null,
            isFleaMerket: Boolean = false,
            marketId: Int = -1
        ): NavDirections = ActionGroupMembersFragmentToChatFragment(chatId, buddyAvatar, buddyName,
        messageAfterMatch, isFleaMerket, marketId)

        /**
         * Forwards to the shared TabGraphDirections action. It takes no arguments of its own.
         */
        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
