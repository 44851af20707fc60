/*
 * Holds the single required isGoogleAuth flag for BirthFragment and converts it to and from a
 * Bundle or a SavedStateHandle, always under the key "isGoogleAuth". That key must match the one
 * BirthFragmentDirections writes, or reading the arguments throws.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BirthFragmentArgs(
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
    fun fromBundle(bundle: Bundle): BirthFragmentArgs {
      bundle.setClassLoader(BirthFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      // The flag has no default, so a bundle without the key throws instead of quietly treating it
      // as false.
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return BirthFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BirthFragmentArgs {
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        // Unlike the Bundle path, a SavedStateHandle can hold an explicit null under the key,
        // which is rejected because the flag is a non-null Boolean.
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return BirthFragmentArgs(__isGoogleAuth)
    }
  }
}
