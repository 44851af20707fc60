/*
 * Holds the one required isGoogleAuth argument and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. toBundle followed by fromBundle returns an equal instance.
 * Both factories throw IllegalArgumentException when the key is absent rather than falling back to
 * a default.
 */
package ae.d4y.d4youapp.ui.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NameFragmentArgs(
  public val isGoogleAuth: Boolean
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isGoogleAuth", this.isGoogleAuth)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isGoogleAuth", this.isGoogleAuth)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NameFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(NameFragmentArgs::class.java.classLoader)
      val __isGoogleAuth : Boolean
      if (bundle.containsKey("isGoogleAuth")) {
        __isGoogleAuth = bundle.getBoolean("isGoogleAuth")
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return NameFragmentArgs(__isGoogleAuth)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NameFragmentArgs {
      val __isGoogleAuth : Boolean?
      if (savedStateHandle.contains("isGoogleAuth")) {
        // The handle stores untyped values, so the key can be present but map to null; that case
        // is rejected below rather than read as false.
        __isGoogleAuth = savedStateHandle["isGoogleAuth"]
        if (__isGoogleAuth == null) {
          throw IllegalArgumentException("Argument \"isGoogleAuth\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGoogleAuth\" is missing and does not have an android:defaultValue")
      }
      return NameFragmentArgs(__isGoogleAuth)
    }
  }
}
