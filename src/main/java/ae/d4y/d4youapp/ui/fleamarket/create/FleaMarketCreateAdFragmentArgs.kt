/*
 * Holds the arguments for the flea-market ad creation screen and converts them to and from a
 * Bundle or a SavedStateHandle under the fixed keys "type", "catId", "data" and "adId". The
 * to-methods write each field under its key, and the from-methods read the same keys back, so
 * their output rebuilds an equal instance. When reading, type and catId are required. A missing
 * data falls back to null and a missing adId to -1.
 */
package ae.d4y.d4youapp.ui.fleamarket.create

import ae.d4y.d4youapp.model.domain.FleaMarketType
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * adId defaults to -1 here, and both from-methods use the same -1 when the key is absent, so an
 * omitted id means the same thing on every path.
 */
data class FleaMarketCreateAdFragmentArgs(
  val type: FleaMarketType,
  val catId: Long,
  val data: CreateFleaMarketModel? = null,
  val adId: Long = -1L
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch depends on the declared class of FleaMarketType, not on the value. An enum takes
    // the Serializable branch because every Java enum is Serializable. A class that is neither
    // kind makes every conversion throw.
    if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(FleaMarketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putLong("catId", this.catId)
    // CreateFleaMarketModel is Parcelable, so this branch runs and stores data even when it is
    // null. Unlike type, there is no else branch that throws here.
    if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
      result.putParcelable("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
      result.putSerializable("data", this.data as Serializable?)
    }
    result.putLong("adId", this.adId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle key for key, but stores the values in a SavedStateHandle, with catId and
    // adId boxed as Long.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(FleaMarketType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("catId", this.catId)
    if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
      result.set("data", this.data as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
      result.set("data", this.data as Serializable?)
    }
    result.set("adId", this.adId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FleaMarketCreateAdFragmentArgs {
      // The class loader is set before any read so that Parcelable values, such as the model under
      // "data", can be rebuilt from the app's own classes.
      bundle.setClassLoader(FleaMarketCreateAdFragmentArgs::class.java.classLoader)
      val __type : FleaMarketType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java) ||
            Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
          // The cast trusts the stored value, so a value of another class under "type" fails here
          // with a ClassCastException.
          __type = bundle.get("type") as FleaMarketType?
        } else {
          throw UnsupportedOperationException(FleaMarketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because type
        // is non-null in the constructor.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __catId : Long
      if (bundle.containsKey("catId")) {
        // getLong is read only after containsKey succeeds, so a missing catId throws instead of
        // silently becoming 0.
        __catId = bundle.getLong("catId")
      } else {
        throw IllegalArgumentException("Required argument \"catId\" is missing and does not have an android:defaultValue")
      }
      val __data : CreateFleaMarketModel?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
          __data = bundle.get("data") as CreateFleaMarketModel?
        } else {
          throw UnsupportedOperationException(CreateFleaMarketModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __adId : Long
      if (bundle.containsKey("adId")) {
        __adId = bundle.getLong("adId")
      } else {
        // For example, a bundle holding only type and catId gives data = null and adId = -1.
        __adId = -1L
      }
      return FleaMarketCreateAdFragmentArgs(__type, __catId, __data, __adId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        FleaMarketCreateAdFragmentArgs {
      val __type : FleaMarketType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java) ||
            Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
          __type = savedStateHandle.get("type") as FleaMarketType?
        } else {
          throw UnsupportedOperationException(FleaMarketType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __catId : Long?
      if (savedStateHandle.contains("catId")) {
        __catId = savedStateHandle["catId"]
        // The handle yields a nullable Long, so a stored null is rejected here because catId is
        // non-null.
        if (__catId == null) {
          throw IllegalArgumentException("Argument \"catId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"catId\" is missing and does not have an android:defaultValue")
      }
      val __data : CreateFleaMarketModel?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java) ||
            Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
          __data = savedStateHandle.get("data") as CreateFleaMarketModel?
        } else {
          throw UnsupportedOperationException(CreateFleaMarketModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __data = null
      }
      val __adId : Long?
      if (savedStateHandle.contains("adId")) {
        __adId = savedStateHandle["adId"]
        if (__adId == null) {
          // Unlike an absent key, which falls back to -1, a present key holding null throws.
          throw IllegalArgumentException("Argument \"adId\" of type long does not support null values")
        }
      } else {
        __adId = -1L
      }
      // __catId and __adId are smart-cast to Long here because every path that left them null has
      // already thrown.
      return FleaMarketCreateAdFragmentArgs(__type, __catId, __data, __adId)
    }
  }
}
