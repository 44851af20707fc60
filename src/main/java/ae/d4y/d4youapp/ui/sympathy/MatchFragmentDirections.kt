/*
 * Builds the navigation actions available from the match screen, each as a NavDirections that
 * pairs a destination action id with a Bundle of its arguments. The class constructor and both
 * direction classes are private, so the companion functions are the only way to create them.
 * actionGlobalBottomNavProfile delegates to TabGraphDirections. The Bundle is rebuilt on every
 * read of arguments, and because the fields are vals it always reflects the values given at
 * creation.
 */
package ae.d4y.d4youapp.ui.sympathy

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import android.os.Bundle
import androidx.navigation.NavDirections

class MatchFragmentDirections private constructor() {
    /**
     * The default profileId of -1 is still written into the bundle, so the receiver finds -1
     * rather than a missing key when no profile is given.
     */
    private data class ActionSympathyEventFragmentToBottomNavProfile(
        val profileId: Long = -1
    ) : NavDirections {
        override val actionId: Int = R.id.action_sympathyEventFragment_to_bottom_nav_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("profileId", this.profileId)
                return result
            }
    }

    private data class MatchToChat(
        val chatId: Long,
        val buddyAvatar: String? = null,
        val buddyName: String? = null,
        val messageAfterMatch: String? = null,
        val isFleaMerket: Boolean = false,
        val marketId: Int = -1
    ) : NavDirections {
        override val actionId: Int = R.id.matchToChat

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("chatId", this.chatId)
                // Null strings are put as they are, so the buddyAvatar, buddyName and
                // messageAfterMatch keys are present with null values when not supplied, and
                // marketId falls back to -1 and isFleaMerket to false.
                result.putString("buddyAvatar", this.buddyAvatar)
                result.putString("buddyName", this.buddyName)
                result.putString("messageAfterMatch", this.messageAfterMatch)
                result.putBoolean("isFleaMerket", this.isFleaMerket)
                result.putInt("marketId", this.marketId)
                return result
            }
    }

    companion object {
        fun actionSympathyEventFragmentToBottomNavProfile(profileId: Long = -1): NavDirections =
            ActionSympathyEventFragmentToBottomNavProfile(profileId)

        fun actionGlobalBottomNavProfile(): NavDirections =
            TabGraphDirections.actionGlobalBottomNavProfile()

        fun matchToChat(
            chatId: Long,
            buddyAvatar: String? = null,
            buddyName: String? = null,
            messageAfterMatch: String? = null,
            isFleaMerket: Boolean = false,
            marketId: Int = -1
        ): NavDirections = MatchToChat(
            chatId,
            buddyAvatar,
            buddyName,
            messageAfterMatch,
            isFleaMerket,
            marketId
        )
    }
}
