/*
 * Carries the one required Boolean, isGoogleAuth, into the city-selection screen. It converts the
 * value to and from a Bundle or a SavedStateHandle under the same key "isGoogleAuth". Both readers
 * throw IllegalArgumentException when the key is absent, because the argument has no default.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class SelectCityFragmentArgs(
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
    fun fromBundle(bundle: Bundle): SelectCityFragmentArgs {
      bundle.setClassLoader(SelectCityFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      // The key is checked first because getBoolean returns false for a missing key, which would
      // turn a missing argument into a silent false.
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return SelectCityFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectCityFragmentArgs {
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        // A stored null still passes the contains check, so the value is read as nullable and
        // rejected explicitly.
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      // After the null check, the value is smart-cast to a non-null Boolean.
      return SelectCityFragmentArgs(__isGoogleAuth)
    }
  }
}
