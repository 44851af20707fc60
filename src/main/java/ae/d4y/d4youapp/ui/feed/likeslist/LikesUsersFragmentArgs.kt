/*
 * Converts the likes list screen's single required integer uid between a Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write it under the key
 * "uid". fromBundle and fromSavedStateHandle read it back under that same key, so the key string
 * must stay identical on both sides. There is no default value, so reading from a source that
 * lacks the key throws IllegalArgumentException instead of producing a value.
 */
package ae.d4y.d4youapp.ui.feed.likeslist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LikesUsersFragmentArgs(
  val uid: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("uid", this.uid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("uid", this.uid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LikesUsersFragmentArgs {
      bundle.classLoader = LikesUsersFragmentArgs::class.java.classLoader
      val __uid : Int
      // The containsKey check matters because getInt returns 0 for an absent key, so without it a
      // missing uid would silently become 0.
      if (bundle.containsKey("uid")) {
        __uid = bundle.getInt("uid")
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return LikesUsersFragmentArgs(__uid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        LikesUsersFragmentArgs {
      val __uid : Int?
      if (savedStateHandle.contains("uid")) {
        __uid = savedStateHandle["uid"]
        // A key that is present but mapped to null is rejected here, apart from the missing-key
        // case below.
        if (__uid == null) {
          throw IllegalArgumentException("Argument \"uid\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return LikesUsersFragmentArgs(__uid)
    }
  }
}
