/*
 * Carries the group-request screen's single required integer id under the key "id", converting it
 * to and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when the
 * key is absent, since no default value exists.
 */
package ae.d4y.d4youapp.ui.groups.request

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RequestGroupFragmentArgs(
    val id: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RequestGroupFragmentArgs {
            // Sets the class loader before reading, so any values unparcelled from the bundle
            // resolve against this app's classes.
            bundle.classLoader = RequestGroupFragmentArgs::class.java.classLoader
            val __id : Int
            if (bundle.containsKey("id")) {
                __id = bundle.getInt("id")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RequestGroupFragmentArgs(__id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestGroupFragmentArgs {
            val __id : Int?
            if (savedStateHandle.contains("id")) {
                // The handle holds untyped values, so a key that is present but maps to null is
                // rejected separately from a missing key.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return RequestGroupFragmentArgs(__id)
        }
    }
}
