/*
 * Converts the social-auth screen's two boolean navigation arguments to and from a Bundle or a
 * SavedStateHandle, under the keys "isLogin" and "isOopsConfirm". Both writers always store both
 * keys. Both readers require "isLogin" and throw IllegalArgumentException when it is absent. A
 * missing "isOopsConfirm" becomes false. So a round trip through either pair of methods gives back
 * the same values.
 */
package ae.d4y.d4youapp.ui.socialauth

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SocialAuthFragmentArgs(
  val isLogin: Boolean,
  val isOopsConfirm: Boolean = false
) : NavArgs {
  @SuppressLint("BundleDetector")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isLogin", this.isLogin)
    result.putBoolean("isOopsConfirm", this.isOopsConfirm)
    return result
  }

  @SuppressLint("BundleDetector")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isLogin"] = this.isLogin
    result["isOopsConfirm"] = this.isOopsConfirm
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SocialAuthFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = SocialAuthFragmentArgs::class.java.classLoader
      val __isLogin : Boolean
      if (bundle.containsKey("isLogin")) {
        __isLogin = bundle.getBoolean("isLogin")
      } else {
        throw IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue")
      }
      val __isOopsConfirm : Boolean
      // Only isOopsConfirm has a default, so an empty bundle has already thrown at isLogin before
      // reaching this check.
      if (bundle.containsKey("isOopsConfirm")) {
        __isOopsConfirm = bundle.getBoolean("isOopsConfirm")
      } else {
        __isOopsConfirm = false
      }
      return SocialAuthFragmentArgs(__isLogin, __isOopsConfirm)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SocialAuthFragmentArgs {
      // The handle returns a nullable value, so a key that is present but holds null is rejected
      // here with its own message.
      val __isLogin : Boolean?
      if (savedStateHandle.contains("isLogin")) {
        __isLogin = savedStateHandle["isLogin"]
        if (__isLogin == null) {
          throw IllegalArgumentException("Argument \"isLogin\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue")
      }
      val __isOopsConfirm : Boolean?
      if (savedStateHandle.contains("isOopsConfirm")) {
        __isOopsConfirm = savedStateHandle["isOopsConfirm"]
        // A present key holding null throws, while an absent key falls back to false below, so the
        // two cases are treated differently.
        if (__isOopsConfirm == null) {
          throw IllegalArgumentException("Argument \"isOopsConfirm\" of type boolean does not support null values")
        }
      } else {
        __isOopsConfirm = false
      }
      return SocialAuthFragmentArgs(__isLogin, __isOopsConfirm)
    }
  }
}
