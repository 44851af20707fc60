/*
 * Moves the filters screen's one required argument, a FleaMarketFiltersModel under the key
 * "filters", into and out of a Bundle or a SavedStateHandle. Writing picks Parcelable or
 * Serializable storage with a runtime check of the model's class. Reading first requires the key
 * to be present and then requires its value to be non-null, and throws IllegalArgumentException
 * otherwise. A value written by toBundle or toSavedStateHandle is read back by the matching
 * fromBundle or fromSavedStateHandle under the same key.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class FleaMarketFiltersFragmentArgs(
    val filters: FleaMarketFiltersModel
) : NavArgs {
    /**
     * The Parcelable test runs first, so a type that is both Parcelable and Serializable is stored
     * as Parcelable. FleaMarketFiltersModel is Parcelable, so the putParcelable branch is the one
     * taken here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java)) {
            result.putParcelable("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java))
                {
            result.putSerializable("filters", this.filters as Serializable)
        } else {
            throw UnsupportedOperationException(FleaMarketFiltersModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * This branches the same way as toBundle, but it stores the value in a new SavedStateHandle
     * under the same "filters" key. fromSavedStateHandle reads it back from that key.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java)) {
            result.set("filters", this.filters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java))
                {
            result.set("filters", this.filters as Serializable)
        } else {
            throw UnsupportedOperationException(FleaMarketFiltersModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FleaMarketFiltersFragmentArgs {
            // The bundle gets this class's loader before any value is read, so the custom
            // Parcelable model can be unmarshalled. Without it, reading the parcel can fail to
            // find the model class.
            bundle.classLoader = FleaMarketFiltersFragmentArgs::class.java.classLoader
            val __filters : FleaMarketFiltersModel?
            if (bundle.containsKey("filters")) {
                if (Parcelable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java))
                        {
                    // bundle.get returns an untyped value, so if the key held some other type this
                    // cast would throw ClassCastException.
                    __filters = bundle.get("filters") as FleaMarketFiltersModel?
                } else {
                    throw UnsupportedOperationException(FleaMarketFiltersModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with its own message, separate
                // from the missing-key case below.
                if (__filters == null) {
                    throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return FleaMarketFiltersFragmentArgs(__filters)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FleaMarketFiltersFragmentArgs {
            val __filters : FleaMarketFiltersModel?
            if (savedStateHandle.contains("filters")) {
                if (Parcelable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(FleaMarketFiltersModel::class.java))
                        {
                    // The typed get is not checked at runtime. A wrong stored type would only fail
                    // later, when __filters is used as a FleaMarketFiltersModel.
                    __filters = savedStateHandle.get<FleaMarketFiltersModel?>("filters")
                } else {
                    throw UnsupportedOperationException(FleaMarketFiltersModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__filters == null) {
                    throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return FleaMarketFiltersFragmentArgs(__filters)
        }
    }
}
