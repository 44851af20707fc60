/*
 * Converts the messages-limit dialog's one required Message argument between a typed object and
 * either a navigation Bundle or a SavedStateHandle. The to-methods write it under the key
 * "msgToSend", and the from-methods read that same key back, so all four must use the same string.
 * Each method checks at run time, by reflection on the Message class, whether it is Parcelable or
 * Serializable. It throws UnsupportedOperationException if the class is neither.
 */
package ae.d4y.d4youapp.ui.messageslimit

import ae.d4y.d4youapp.model.domain.Message
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class MessagesLimitDialogArgs(
        val msgToSend: Message
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Message that implements both interfaces is stored as a
        // Parcelable.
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

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("msgToSend", this.msgToSend as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Message::class.java)) {
            result.set("msgToSend", this.msgToSend as Serializable)
        } else {
            throw UnsupportedOperationException(Message::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessagesLimitDialogArgs {
            // The Bundle gets the app's class loader so the stored Message class can be resolved
            // when the value is read back.
            bundle.classLoader = MessagesLimitDialogArgs::class.java.classLoader
            val __msgToSend : Message?
            if (bundle.containsKey("msgToSend")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java) ||
                        Serializable::class.java.isAssignableFrom(Message::class.java)) {
                    // One get call serves both storage kinds because the result is cast straight
                    // to Message?; a value of another type under this key would throw
                    // ClassCastException here.
                    __msgToSend = bundle.get("msgToSend") as Message?
                } else {
                    throw UnsupportedOperationException(Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can be present yet hold null, so presence and non-null are checked
                // separately, and either failure throws IllegalArgumentException.
                if (__msgToSend == null) {
                    throw IllegalArgumentException("Argument \"msgToSend\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"msgToSend\" is missing and does not have an android:defaultValue")
            }
            return MessagesLimitDialogArgs(__msgToSend)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MessagesLimitDialogArgs {
            val __msgToSend : Message?
            if (savedStateHandle.contains("msgToSend")) {
                if (Parcelable::class.java.isAssignableFrom(Message::class.java) ||
                        Serializable::class.java.isAssignableFrom(Message::class.java)) {
                    // The typed get takes Message? from the declared variable; unlike fromBundle,
                    // there is no class loader to set first.
                    __msgToSend = savedStateHandle["msgToSend"]
                } else {
                    throw UnsupportedOperationException(Message::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__msgToSend == null) {
                    throw IllegalArgumentException("Argument \"msgToSend\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"msgToSend\" is missing and does not have an android:defaultValue")
            }
            // After the null check, __msgToSend is smart-cast to a non-null Message, so the
            // constructor accepts it.
            return MessagesLimitDialogArgs(__msgToSend)
        }
    }
}
