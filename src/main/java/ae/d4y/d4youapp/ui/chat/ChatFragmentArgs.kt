/*
 * Holds the chat screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the same six string keys. chatId is the only required value, and both
 * readers throw IllegalArgumentException when it is absent. Every other key falls back to its
 * constructor default when missing: null, false or -1. The keys must stay identical across all
 * four conversion methods, or a round trip silently returns defaults.
 */
package ae.d4y.d4youapp.ui.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val chatId: Long,
    val buddyAvatar: String? = null,
    val buddyName: String? = null,
    val messageAfterMatch: String? = null,
    val isFleaMerket: Boolean = false,
    val marketId: Int = -1,
) : NavArgs {
    /**
     * Writes all six keys, including null strings, so fromBundle finds each key present and reads
     * the same null back.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putLong("chatId", this@ChatFragmentArgs.chatId)
            putString("buddyAvatar", this@ChatFragmentArgs.buddyAvatar)
            putString("buddyName", this@ChatFragmentArgs.buddyName)
            putString("messageAfterMatch", this@ChatFragmentArgs.messageAfterMatch)
            putBoolean("isFleaMerket", this@ChatFragmentArgs.isFleaMerket)
            putInt("marketId", this@ChatFragmentArgs.marketId)
        }

    /**
     * Mirrors toBundle key for key, storing null strings as present keys with null values.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("chatId", this@ChatFragmentArgs.chatId)
            set("buddyAvatar", this@ChatFragmentArgs.buddyAvatar)
            set("buddyName", this@ChatFragmentArgs.buddyName)
            set("messageAfterMatch", this@ChatFragmentArgs.messageAfterMatch)
            set("isFleaMerket", this@ChatFragmentArgs.isFleaMerket)
            set("marketId", this@ChatFragmentArgs.marketId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // Sets the class loader before any read, since Bundle uses it when unparcelling its
            // contents.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            return ChatFragmentArgs(
                chatId =
                    if (bundle.containsKey("chatId")) {
                        bundle.getLong("chatId")
                    } else {
                        throw IllegalArgumentException(
                            "Required argument \"chatId\" is missing and does not have an android:defaultValue",
                        )
                    },
                buddyAvatar = if (bundle.containsKey("buddyAvatar")) bundle.getString("buddyAvatar") else null,
                buddyName = if (bundle.containsKey("buddyName")) bundle.getString("buddyName") else null,
                messageAfterMatch = if (bundle.containsKey("messageAfterMatch")) bundle.getString("messageAfterMatch") else null,
                isFleaMerket = if (bundle.containsKey("isFleaMerket")) bundle.getBoolean("isFleaMerket") else false,
                marketId = if (bundle.containsKey("marketId")) bundle.getInt("marketId") else -1,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            // A chatId key that holds null passes this check and fails on the next line instead,
            // with its own message.
            if (!savedStateHandle.contains("chatId")) {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            val chatId = savedStateHandle.get<Long>("chatId") ?: throw IllegalArgumentException("Argument \"chatId\" of type long does not support null values")
            // The string keys accept a stored null, but the Boolean and Int keys throw when
            // present with a null value rather than using false or -1.
            return ChatFragmentArgs(
                chatId = chatId,
                buddyAvatar = if (savedStateHandle.contains("buddyAvatar")) savedStateHandle["buddyAvatar"] else null,
                buddyName = if (savedStateHandle.contains("buddyName")) savedStateHandle["buddyName"] else null,
                messageAfterMatch = if (savedStateHandle.contains("messageAfterMatch")) savedStateHandle["messageAfterMatch"] else null,
                isFleaMerket = if (savedStateHandle.contains("isFleaMerket")) savedStateHandle.get<Boolean>("isFleaMerket") ?: throw IllegalArgumentException("Argument \"isFleaMerket\" of type boolean does not support null values") else false,
                marketId = if (savedStateHandle.contains("marketId")) savedStateHandle.get<Int>("marketId") ?: throw IllegalArgumentException("Argument \"marketId\" of type integer does not support null values") else -1,
            )
        }
    }
}
