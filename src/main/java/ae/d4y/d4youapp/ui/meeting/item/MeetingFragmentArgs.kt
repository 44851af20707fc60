/*
 * Converts the single required Long navigation argument "id" between a typed value and either a
 * Bundle or a SavedStateHandle. The two to- methods write the value under the key "id", and the
 * two from- factories read that same key back. Both factories throw IllegalArgumentException when
 * the key is absent, so a destination cannot be built without an id.
 */
package ae.d4y.d4youapp.ui.meeting.item

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MeetingFragmentArgs(
  val id: Long
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MeetingFragmentArgs {
      // Sets this class's loader on the bundle before any read, as Bundle needs in order to
      // unparcel custom types.
      bundle.setClassLoader(MeetingFragmentArgs::class.java.classLoader)
      val __id : Long
      // The key check is needed because Bundle.getLong returns 0 for a missing key, so without it
      // a missing id would silently become 0.
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return MeetingFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MeetingFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A SavedStateHandle can hold null under a key that contains still reports, so a
        // present-but-null id is rejected here.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return MeetingFragmentArgs(__id)
    }
  }
}
