/*
 * Carries the single required isGoogleAuth flag for the password screen. It converts the flag to
 * and from a Bundle or a SavedStateHandle, always under the key "isGoogleAuth". Both readers throw
 * IllegalArgumentException when the key is absent instead of falling back to a default.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PasswordFragmentArgs(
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
    fun fromBundle(bundle: Bundle): PasswordFragmentArgs {
      bundle.setClassLoader(PasswordFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      // The key is checked first because getBoolean returns false for an absent key. Without this
      // check, a missing flag would look the same as a real false.
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return PasswordFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PasswordFragmentArgs {
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        // The handle holds untyped values, so a key that is present but set to null is rejected
        // separately from a missing key.
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return PasswordFragmentArgs(__isGoogleAuth)
    }
  }
}
