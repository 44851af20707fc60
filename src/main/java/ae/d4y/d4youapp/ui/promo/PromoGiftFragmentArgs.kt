/*
 * Holds the required profileId argument of the promo gift screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "profileId". Both readers throw
 * IllegalArgumentException when the key is missing, because the argument has no default value.
 */
package ae.d4y.d4youapp.ui.promo

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoGiftFragmentArgs(
  val profileId: Long
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("profileId", this.profileId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("profileId", this.profileId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PromoGiftFragmentArgs {
      // The class loader is set before any read, so the bundle unmarshals its contents with this
      // class's loader.
      bundle.setClassLoader(PromoGiftFragmentArgs::class.java.classLoader)
      val __profileId : Long
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getLong("profileId")
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      return PromoGiftFragmentArgs(__profileId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoGiftFragmentArgs {
      val __profileId : Long?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle["profileId"]
        // A SavedStateHandle can hold an explicit null under the key, which a primitive Long
        // cannot store, so null is rejected here instead of failing in the constructor.
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      return PromoGiftFragmentArgs(__profileId)
    }
  }
}
