/*
 * Holds EmailFragment's one required Boolean navigation argument. It writes and reads that value
 * in a Bundle or a SavedStateHandle under the key "isGoogleAuth". Both readers throw
 * IllegalArgumentException when the key is absent, because the argument has no default.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EmailFragmentArgs(
    val isGoogleAuth: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isGoogleAuth", this.isGoogleAuth)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isGoogleAuth", this.isGoogleAuth)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailFragmentArgs {
            // Sets the class loader so that any values unparcelled from the bundle resolve against
            // this class's loader.
            bundle.setClassLoader(EmailFragmentArgs::class.java.classLoader)
            val __isGoogleAuth : Boolean
            // The key check is needed because getBoolean returns false for a missing key, which
            // would otherwise hide an absent argument.
            if (bundle.containsKey("isGoogleAuth")) {
                __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
            } else {
                throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
            }
            return EmailFragmentArgs(__isGoogleAuth)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmailFragmentArgs {
            val __isGoogleAuth : Boolean?
            if (savedStateHandle.contains("isGoogleAuth")) {
                __isGoogleAuth = savedStateHandle["isGoogleAuth"]
                // The handle can hold the key with an explicit null value, and that is rejected
                // because the field is a non-null Boolean.
                if (__isGoogleAuth == null) {
                    throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
            }
            // After the null check, the value is smart-cast to Boolean.
            return EmailFragmentArgs(__isGoogleAuth)
        }
    }
}
