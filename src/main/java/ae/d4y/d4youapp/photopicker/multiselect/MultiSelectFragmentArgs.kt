/*
 * Holds the one required navigation argument, a MultipleFilterData under the key "data", and
 * converts it to and from a Bundle or a SavedStateHandle. Each conversion checks at runtime
 * whether MultipleFilterData is Parcelable or Serializable, trying Parcelable first. It throws
 * UnsupportedOperationException when the type is neither. Reading throws IllegalArgumentException
 * when the key is absent or holds null, so every instance built by fromBundle or
 * fromSavedStateHandle carries non-null data.
 */
package ae.d4y.d4youapp.photopicker.multiselect

import ae.d4y.d4youapp.photopicker.MultipleFilterData

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class MultiSelectFragmentArgs(
    val `data`: MultipleFilterData
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
            result.putParcelable("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
            result.putSerializable("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(MultipleFilterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Uses the same key and type checks as toBundle, so fromSavedStateHandle can read back what
     * this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
            result.set("data", this.`data` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
            result.set("data", this.`data` as Serializable)
        } else {
            throw UnsupportedOperationException(MultipleFilterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MultiSelectFragmentArgs {
            // Setting the app's class loader lets the Bundle unmarshal Parcelable values of app
            // classes.
            bundle.setClassLoader(MultiSelectFragmentArgs::class.java.classLoader)
            val __data : MultipleFilterData?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java) || Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
                    // A value of another type under "data" fails this cast with ClassCastException
                    // instead of the argument errors below.
                    __data = bundle.get("data") as MultipleFilterData?
                } else {
                    throw UnsupportedOperationException(MultipleFilterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Covers a key that is present but explicitly set to null, which containsKey alone
                // does not rule out.
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                }
            } else {
                    throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return MultiSelectFragmentArgs(__data)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultiSelectFragmentArgs {
            val __data : MultipleFilterData?
            if (savedStateHandle.contains("data")) {
                if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java) || Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
                    // Unlike the Bundle path, no class loader is set here because the handle
                    // already holds the object values.
                    __data = savedStateHandle.get<MultipleFilterData?>("data")
                } else {
                    throw UnsupportedOperationException(MultipleFilterData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__data == null) {
                    throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
                }
            } else {
                    throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            }
            return MultiSelectFragmentArgs(__data)
        }
    }
}
