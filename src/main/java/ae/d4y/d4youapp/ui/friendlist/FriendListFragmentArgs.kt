/*
 * Holds the two required arguments of the friend list screen, a confirmed flag and a uid, and
 * turns them into, or reads them back from, a Bundle or a SavedStateHandle under the keys
 * "isConfirmed" and "uid". Neither argument has a default, so both keys must be present when
 * reading. Reading checks isConfirmed first, then uid, and the first one missing or null throws
 * IllegalArgumentException.
 */
package ae.d4y.d4youapp.ui.friendlist

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class FriendListFragmentArgs(
  public val isConfirmed: Boolean,
  public val uid: Long
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isConfirmed", this.isConfirmed)
    result.putLong("uid", this.uid)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isConfirmed", this.isConfirmed)
    result.set("uid", this.uid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FriendListFragmentArgs {
      bundle.classLoader = FriendListFragmentArgs::class.java.classLoader
      val __isConfirmed : Boolean
      if (bundle.containsKey("isConfirmed")) {
        // The containsKey check comes first because getBoolean returns false for a missing key.
        // Without the check, an absent flag would look like false.
        __isConfirmed = bundle.getBoolean("isConfirmed")
      } else {
        throw IllegalArgumentException("Required argument \"isConfirmed\" is missing and does not have an android:defaultValue")
      }
      val __uid : Long
      if (bundle.containsKey("uid")) {
        // getLong returns 0 for a missing key, so the presence check stops an absent uid from
        // being read as uid 0.
        __uid = bundle.getLong("uid")
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return FriendListFragmentArgs(__isConfirmed, __uid)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FriendListFragmentArgs {
      val __isConfirmed : Boolean?
      if (savedStateHandle.contains("isConfirmed")) {
        __isConfirmed = savedStateHandle["isConfirmed"]
        // A handle holds boxed values, so a key can be present and still map to null. For example,
        // "isConfirmed" mapped to null reaches this branch and throws, because the Boolean field
        // cannot be null.
        if (__isConfirmed == null) {
          throw IllegalArgumentException("Argument \"isConfirmed\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isConfirmed\" is missing and does not have an android:defaultValue")
      }
      val __uid : Long?
      if (savedStateHandle.contains("uid")) {
        __uid = savedStateHandle["uid"]
        // Same rule for uid: present but null is rejected rather than turned into a number.
        if (__uid == null) {
          throw IllegalArgumentException("Argument \"uid\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"uid\" is missing and does not have an android:defaultValue")
      }
      return FriendListFragmentArgs(__isConfirmed, __uid)
    }
  }
}
