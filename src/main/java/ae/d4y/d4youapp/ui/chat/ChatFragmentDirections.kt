/*
 * Builds the NavDirections objects used to navigate away from the chat screen, each pairing a
 * navigation action id with a Bundle of arguments. Callers go through the companion factory
 * functions, which wrap each argument in a private data class, so two directions with equal
 * arguments compare equal. The Bundle is built on demand when `arguments` is read. Each key must
 * match the argument name the destination reads. Actions without arguments use
 * ActionOnlyNavDirections, and the global profile action is delegated to TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.Message
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; only its companion functions are
 * used.
 */
class ChatFragmentDirections private constructor() {
    /**
     * If no profile is given, profileId is -1L, and that value is still written to the Bundle.
     */
    private data class ActionChatFragment2ToBottomNavProfile(
        val profileId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment2_to_bottom_nav_profile

        /**
         * A new Bundle is built on each read, so for example profileId 42 yields one entry,
         * "profileId" = 42L.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("profileId", this.profileId)
                return result
            }
    }

    private data class ActionChatFragmentToFilterFragment(
        val filterData: FilterData
    ) : NavDirections {
        override val actionId: Int = R.id.actionChatFragmentToFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check uses the declared class, not the runtime object. Parcelable is tried
                // before Serializable, so a type implementing both is stored as Parcelable. If
                // neither matches, the exception is thrown when `arguments` is read, not when the
                // directions object is created.
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
                    result.putParcelable("filterData", this.filterData as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    result.putSerializable("filterData", this.filterData as Serializable)
                } else {
                    throw UnsupportedOperationException(FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionChatFragmentToMessagesLimitDialog(
        val msgToSend: Message
    ) : NavDirections {
        override val actionId: Int = R.id.action_chatFragment_to_messagesLimitDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The same branch order as for filterData applies, with the message stored under
                // "msgToSend".
                if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
                    result.putParcelable("msgToSend", this.msgToSend as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
                    result.putSerializable("msgToSend", this.msgToSend as Serializable)
                } else {
                    throw UnsupportedOperationException(Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionChatFragmentToFullScreenImageDialog(
        val imageUrl: Uri
    ) : NavDirections {
        override val actionId: Int = R.id.actionChatFragmentToFullScreenImageDialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so this first branch is the one taken.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("imageUrl", this.imageUrl as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("imageUrl", this.imageUrl as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionChatFragmentToDetailsMarket(
        val id: Long
    ) : NavDirections {
        override val actionId: Int = R.id.actionChatFragmentToDetailsMarket

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Long is stored under the key "id", which the market details destination must
                // read by that name.
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        public fun actionChatFragment2ToBottomNavProfile(profileId: Long = -1L): NavDirections =
                ActionChatFragment2ToBottomNavProfile(profileId)

        public fun actionChatFragmentToFilterFragment(filterData: FilterData): NavDirections =
                ActionChatFragmentToFilterFragment(filterData)

        /**
         * ActionOnlyNavDirections returns an empty Bundle, so the promo destination receives no
         * arguments.
         */
        public fun actionChatFragmentToPromoFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_chatFragment_to_promoFragment)

        public fun actionChatFragmentToMessagesLimitDialog(msgToSend: Message): NavDirections =
                ActionChatFragmentToMessagesLimitDialog(msgToSend)

        public fun actionChatFragmentToFullScreenImageDialog(imageUrl: Uri): NavDirections =
                ActionChatFragmentToFullScreenImageDialog(imageUrl)

        public fun actionChatFragmentToDetailsMarket(id: Long): NavDirections =
                ActionChatFragmentToDetailsMarket(id)

        /**
         * The action id and any arguments come from TabGraphDirections, not from this class.
         */
        public fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
