/*
 * Carries the single required isGoogleAuth flag for the sex screen, converting it to and from a
 * Bundle or a SavedStateHandle under the key "isGoogleAuth". Both read paths throw
 * IllegalArgumentException instead of falling back to a default when the flag cannot be found.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SexFragmentArgs(
  val isGoogleAuth: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isGoogleAuth", this.isGoogleAuth)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stored under the same key that fromSavedStateHandle reads back.
    result.set("isGoogleAuth", this.isGoogleAuth)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SexFragmentArgs {
      bundle.setClassLoader(SexFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide an absent argument.
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return SexFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SexFragmentArgs {
      // Nullable because the handle's get can return null even when the key exists.
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        // A key that is present but holds null is rejected separately from a missing key.
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return SexFragmentArgs(__isGoogleAuth)
    }
  }
}
