/*
 * Holds the dialog's two arguments, a screen title string and a GiftUi, and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the keys "fromScreen" and "giftUi". The
 * writers choose Parcelable or Serializable storage by inspecting GiftUi's class at runtime. The
 * readers require each key to be present with a non-null value and throw IllegalArgumentException
 * otherwise, so a writer and its reader must use the same key strings.
 */
package ae.d4y.d4youapp.ui.gifts

import ae.d4y.d4youapp.model.ui.GiftUi

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class GiftDialogArgs(
  val fromScreen: String,
  val giftUi: GiftUi
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("fromScreen", this.fromScreen)
    // Parcelable is tested first, so a GiftUi implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java)) {
      result.putParcelable("giftUi", this.giftUi as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
      result.putSerializable("giftUi", this.giftUi as Serializable)
    } else {
      // Thrown after "fromScreen" is already put but before returning, so the caller never
      // receives a half-filled Bundle.
      throw UnsupportedOperationException(GiftUi::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and type choice, but stores values in a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("fromScreen", this.fromScreen)
    if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java)) {
      result.set("giftUi", this.giftUi as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
      result.set("giftUi", this.giftUi as Serializable)
    } else {
      throw UnsupportedOperationException(GiftUi::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GiftDialogArgs {
      // Setting the class loader lets the Bundle resolve GiftUi's class when it unparcels the
      // stored value.
      bundle.classLoader = GiftDialogArgs::class.java.classLoader
      val __fromScreen : String?
      if (bundle.containsKey("fromScreen")) {
        __fromScreen = bundle.getString("fromScreen")
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __giftUi : GiftUi?
      if (bundle.containsKey("giftUi")) {
        if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
          // bundle.get returns whichever form was stored, and the nullable cast lets a stored null
          // reach the explicit check below instead of failing in the cast.
          __giftUi = bundle.get("giftUi") as GiftUi?
        } else {
          throw UnsupportedOperationException(GiftUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__giftUi == null) {
          throw IllegalArgumentException("Argument \"giftUi\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftUi\" is missing and does not have an android:defaultValue")
      }
      return GiftDialogArgs(__fromScreen, __giftUi)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GiftDialogArgs {
      val __fromScreen : String?
      if (savedStateHandle.contains("fromScreen")) {
        __fromScreen = savedStateHandle["fromScreen"]
        if (__fromScreen == null) {
          throw IllegalArgumentException("Argument \"fromScreen\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromScreen\" is missing and does not have an android:defaultValue")
      }
      val __giftUi : GiftUi?
      if (savedStateHandle.contains("giftUi")) {
        if (Parcelable::class.java.isAssignableFrom(GiftUi::class.java) ||
            Serializable::class.java.isAssignableFrom(GiftUi::class.java)) {
          // The generic get is typed by the declared GiftUi? variable, so a null value passes
          // through to the check that follows.
          __giftUi = savedStateHandle["giftUi"]
        } else {
          throw UnsupportedOperationException(GiftUi::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__giftUi == null) {
          throw IllegalArgumentException("Argument \"giftUi\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"giftUi\" is missing and does not have an android:defaultValue")
      }
      return GiftDialogArgs(__fromScreen, __giftUi)
    }
  }
}
