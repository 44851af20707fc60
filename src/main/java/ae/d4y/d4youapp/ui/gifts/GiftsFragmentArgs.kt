/*
 * Carries the single navigation argument profileId to the gifts screen and converts it to and from
 * a Bundle and a SavedStateHandle. Both use the key "profileId", and a missing key falls back to
 * -1L.
 */
package ae.d4y.d4youapp.ui.gifts

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GiftsFragmentArgs(
  val profileId: Long = -1L
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("profileId", this.profileId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("profileId", this.profileId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftsFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(GiftsFragmentArgs::class.java.classLoader)
      val __profileId : Long
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getLong("profileId")
      } else {
        // An absent key gives -1L, the same value as the constructor default.
        __profileId = -1L
      }
      return GiftsFragmentArgs(__profileId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftsFragmentArgs {
      val __profileId : Long?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle["profileId"]
        // A key that is present but maps to null is rejected, while an absent key falls back to
        // -1L.
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" of type long does not support null values")
        }
      } else {
        __profileId = -1L
      }
      return GiftsFragmentArgs(__profileId)
    }
  }
}
