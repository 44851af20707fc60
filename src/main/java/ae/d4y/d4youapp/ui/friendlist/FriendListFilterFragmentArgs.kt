/*
 * Holds the one required filters argument of the friend list filter screen and turns it into, or
 * reads it back from, a Bundle or a SavedStateHandle under the key "filters". The write methods
 * and the read methods depend on the same key. They also depend on the same rule for storing
 * FiltersFriends: as Parcelable first, otherwise as Serializable. That is why a value written by
 * toBundle comes back through fromBundle, and the same holds for the SavedStateHandle pair. Each
 * path throws UnsupportedOperationException if FiltersFriends is neither Parcelable nor
 * Serializable.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.model.ui.FiltersFriends
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

public data class FriendListFilterFragmentArgs(
  public val filters: FiltersFriends
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the FiltersFriends class, not on the instance passed in, and Parcelable
    // wins. So a type that is both Parcelable and Serializable is stored with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
      result.putParcelable("filters", this.filters as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
      result.putSerializable("filters", this.filters as Serializable)
    } else {
      throw UnsupportedOperationException(FiltersFriends::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
      // Same ordering as toBundle: Parcelable first, then Serializable.
      result.set("filters", this.filters as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
      result.set("filters", this.filters as Serializable)
    } else {
      throw UnsupportedOperationException(FiltersFriends::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FriendListFilterFragmentArgs {
      // The Bundle needs a class loader that can see the app's classes to rebuild a parcelled
      // FiltersFriends when it is read.
      bundle.classLoader = FriendListFilterFragmentArgs::class.java.classLoader
      val __filters : FiltersFriends?
      if (bundle.containsKey("filters")) {
        if (Parcelable::class.java.isAssignableFrom(FiltersFriends::class.java) ||
            Serializable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
          // The raw value is cast to a nullable FiltersFriends. A key that is present but holds
          // null gets past this cast and is rejected just below. A value of any other type throws
          // ClassCastException here.
          __filters = bundle.get("filters") as FiltersFriends?
        } else {
          throw UnsupportedOperationException(FiltersFriends::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__filters == null) {
          throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a missing key is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      return FriendListFilterFragmentArgs(__filters)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FriendListFilterFragmentArgs {
      val __filters : FiltersFriends?
      if (savedStateHandle.contains("filters")) {
        if (Parcelable::class.java.isAssignableFrom(FiltersFriends::class.java) ||
            Serializable::class.java.isAssignableFrom(FiltersFriends::class.java)) {
          // Same nullable cast and null rejection as in fromBundle, read from the handle instead.
          __filters = savedStateHandle.get<Any>("filters") as FiltersFriends?
        } else {
          throw UnsupportedOperationException(FiltersFriends::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__filters == null) {
          throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
      }
      return FriendListFilterFragmentArgs(__filters)
    }
  }
}
