/*
 * Carries the screen's single isBuyFlop flag and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers fall back to false when the key is absent,
 * which matches the constructor default.
 */
package ae.d4y.d4youapp.ui.swipes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SwipesFragmentArgs(
  val isBuyFlop: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isBuyFlop", this.isBuyFlop)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isBuyFlop", this.isBuyFlop)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SwipesFragmentArgs {
      // Sets the class loader before any value is read from the Bundle.
      bundle.setClassLoader(SwipesFragmentArgs::class.java.classLoader)
      val __isBuyFlop : Boolean
      if (bundle.containsKey("isBuyFlop")) {
        __isBuyFlop = bundle.getBoolean("isBuyFlop")
      } else {
        __isBuyFlop = false
      }
      return SwipesFragmentArgs(__isBuyFlop)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SwipesFragmentArgs {
      // Nullable because the handle may hold the key with a null value.
      val __isBuyFlop : Boolean?
      if (savedStateHandle.contains("isBuyFlop")) {
        __isBuyFlop = savedStateHandle["isBuyFlop"]
        // A key that is present but holds null is rejected rather than treated as false; only a
        // missing key gives false.
        if (__isBuyFlop == null) {
          throw IllegalArgumentException("Argument \"isBuyFlop\" of type boolean does not support null values")
        }
      } else {
        __isBuyFlop = false
      }
      return SwipesFragmentArgs(__isBuyFlop)
    }
  }
}
