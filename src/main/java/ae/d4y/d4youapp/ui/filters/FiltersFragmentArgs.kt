/*
 * Converts the filters screen's arguments between Bundle or SavedStateHandle and a typed value: a
 * required Long filterId plus isSwipes and isMap flags. toBundle and toSavedStateHandle always
 * write all three keys. On reading, filterId must be present or IllegalArgumentException is
 * thrown, while an absent flag falls back to false. That fallback matches the constructor
 * defaults, so both places must change together. A present key holding null is rejected in the
 * SavedStateHandle path.
 */
package ae.d4y.d4youapp.ui.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FiltersFragmentArgs(
  val filterId: Long,
  val isSwipes: Boolean = false,
  val isMap: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("filterId", this.filterId)
    result.putBoolean("isSwipes", this.isSwipes)
    result.putBoolean("isMap", this.isMap)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("filterId", this.filterId)
    result.set("isSwipes", this.isSwipes)
    result.set("isMap", this.isMap)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
      bundle.classLoader = FiltersFragmentArgs::class.java.classLoader
      val __filterId : Long
      // getLong returns 0 for an absent key, so this check keeps a missing filterId from passing
      // as 0.
      if (bundle.containsKey("filterId")) {
        __filterId = bundle.getLong("filterId")
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      val __isSwipes : Boolean
      if (bundle.containsKey("isSwipes")) {
        __isSwipes = bundle.getBoolean("isSwipes")
      } else {
        // Must stay equal to the constructor default for isSwipes so that both paths agree.
        __isSwipes = false
      }
      val __isMap : Boolean
      if (bundle.containsKey("isMap")) {
        __isMap = bundle.getBoolean("isMap")
      } else {
        __isMap = false
      }
      return FiltersFragmentArgs(__filterId, __isSwipes, __isMap)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FiltersFragmentArgs {
      val __filterId : Long?
      if (savedStateHandle.contains("filterId")) {
        __filterId = savedStateHandle["filterId"]
        // The handle can hold an explicit null under the key, which a Long field cannot accept.
        if (__filterId == null) {
          throw IllegalArgumentException("Argument \"filterId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"filterId\" is missing and does not have an android:defaultValue")
      }
      val __isSwipes : Boolean?
      if (savedStateHandle.contains("isSwipes")) {
        __isSwipes = savedStateHandle["isSwipes"]
        if (__isSwipes == null) {
          throw IllegalArgumentException("Argument \"isSwipes\" of type boolean does not support null values")
        }
      } else {
        // For example, a handle holding only filterId 7 yields FiltersFragmentArgs(7, false,
        // false).
        __isSwipes = false
      }
      val __isMap : Boolean?
      if (savedStateHandle.contains("isMap")) {
        __isMap = savedStateHandle["isMap"]
        if (__isMap == null) {
          throw IllegalArgumentException("Argument \"isMap\" of type boolean does not support null values")
        }
      } else {
        __isMap = false
      }
      return FiltersFragmentArgs(__filterId, __isSwipes, __isMap)
    }
  }
}
