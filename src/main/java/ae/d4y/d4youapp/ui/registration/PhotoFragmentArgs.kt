/*
 * Holds the required isGoogleAuth flag for the photo screen, under the same key the password
 * screen's action writes. It converts the flag to and from a Bundle or a SavedStateHandle. Each
 * reader throws IllegalArgumentException when the key is missing, so the photo screen cannot run
 * without the flag.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PhotoFragmentArgs(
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
    fun fromBundle(bundle: Bundle): PhotoFragmentArgs {
      bundle.setClassLoader(PhotoFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      // Checking the key first matters because getBoolean yields false for an absent key. Without
      // the check, a missing flag would silently read as false.
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return PhotoFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoFragmentArgs {
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        // A key that is present but set to null is its own failure, since the constructor takes a
        // non-null Boolean.
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return PhotoFragmentArgs(__isGoogleAuth)
    }
  }
}
