/*
 * Carries the invite-friend screen's required integer argument, read and written under the key
 * "id" in a Bundle or a SavedStateHandle. The read methods throw IllegalArgumentException rather
 * than use a default value.
 */
package ae.d4y.d4youapp.ui.groups.friend

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InviteFriendFragmentArgs(
  val id: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("id", this.id)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InviteFriendFragmentArgs {
      bundle.setClassLoader(InviteFriendFragmentArgs::class.java.classLoader)
      val __id : Int
      // getInt would return 0 for an absent key, so the key is checked first and a missing id
      // throws.
      if (bundle.containsKey("id")) {
        __id = bundle.getInt("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return InviteFriendFragmentArgs(__id)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteFriendFragmentArgs {
      val __id : Int?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // The key can be present with a null value, and that case is rejected too because id is a
        // non-null Int.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      return InviteFriendFragmentArgs(__id)
    }
  }
}
