/*
 * Wraps one required SendGiftArgs value for navigation and converts it to and from a Bundle or a
 * SavedStateHandle under the key "data". When writing, the code checks the SendGiftArgs class to
 * choose Parcelable or Serializable storage. When reading, it accepts either form and rejects a
 * missing or null entry. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, because each pair reads and writes the same key.
 */
package ae.d4y.d4youapp.ui.sendpurchasegift

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SendPurchaseGiftArgs  (
    val data: SendGiftArgs
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
            result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
            result.putSerializable("data", this.data as Serializable)
        } else {
            // The test is on the class, not the value, so if SendGiftArgs implements neither
            // interface, every call throws.
            throw UnsupportedOperationException(SendGiftArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
            result.set("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
            result.set("data", this.data as Serializable)
        } else {
            throw UnsupportedOperationException(SendGiftArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendPurchaseGiftArgs {
            // The bundle is given this class's loader so that it can rebuild the stored
            // SendGiftArgs from the app's classes.
            bundle.classLoader = SendPurchaseGiftArgs::class.java.classLoader
            val __data : SendGiftArgs
            // The argument has no default, so a missing key throws IllegalArgumentException
            // instead of producing a value.
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(SendGiftArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
                    // A key that is present but holds null gives null here, and the elvis operator
                    // turns that into IllegalArgumentException.
                    __data = bundle.get("data") as SendGiftArgs?
                            ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null " +
                                    "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SendGiftArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have" +
                    " an android:defaultValue")
            }
            return SendPurchaseGiftArgs(__data)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendPurchaseGiftArgs {
            // The variable is declared nullable because SavedStateHandle.get may return null for a
            // stored null, and it is checked explicitly below.
            val __data : SendGiftArgs?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(SendGiftArgs::class.java) ||
                    Serializable::class.java.isAssignableFrom(SendGiftArgs::class.java)) {
                    __data = savedStateHandle.get<SendGiftArgs?>("data")
                    if (__data == null) {
                        throw IllegalArgumentException("Argument \"data\" is marked as non-null " +
                                "but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SendGiftArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"data\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // After the null check, __data is smart-cast to non-null, so the constructor receives
            // a SendGiftArgs.
            return SendPurchaseGiftArgs(__data)
        }
    }
}
