/*
 * Carries the one required filterData argument of the filter screen and moves it in and out of a
 * Bundle or a SavedStateHandle under the key "filterData". The writing methods check at runtime
 * which interface FilterData implements and store it as Parcelable or else Serializable. If it
 * implements neither, they throw UnsupportedOperationException. The reading methods check the same
 * interfaces and cast the stored value back. They throw IllegalArgumentException when the key is
 * absent or its value is null. FilterFragment obtains it through navArgs(), which reads the
 * fragment's arguments Bundle.
 */
package ae.d4y.d4youapp.photopicker.filter

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class FilterFragmentArgs(
    val filterData: FilterData
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.putSerializable("filterData", this.filterData as Serializable)
        } else {
            throw UnsupportedOperationException(
                    FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.set("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
            result.set("filterData", this.filterData as Serializable)
        } else {
            throw UnsupportedOperationException(
                    FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterFragmentArgs {
            // The Bundle gets this class's loader so it can rebuild the app-defined FilterData
            // when unparcelling; the system loader alone may not find that class.
            bundle.classLoader = FilterFragmentArgs::class.java.classLoader
            val __filterData : FilterData?
            if (bundle.containsKey("filterData")) {
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    // get returns whatever object was stored under the key, and the cast makes a
                    // value of another type fail with ClassCastException.
                    __filterData = bundle.get("filterData") as FilterData?
                } else {
                    throw UnsupportedOperationException(FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, but with
                // its own message.
                if (__filterData == null) {
                    throw IllegalArgumentException("Argument \"filterData\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return FilterFragmentArgs(__filterData)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilterFragmentArgs {
            // It applies the same checks in the same order as fromBundle, but a SavedStateHandle
            // needs no class loader step.
            val __filterData : FilterData?
            if (savedStateHandle.contains("filterData")) {
                if (Parcelable::class.java.isAssignableFrom(FilterData::class.java) ||
                        Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
                    __filterData = savedStateHandle.get<FilterData?>("filterData")
                } else {
                    throw UnsupportedOperationException(FilterData::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__filterData == null) {
                    throw IllegalArgumentException("Argument \"filterData\" is marked as non-null " +
                            "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filterData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return FilterFragmentArgs(__filterData)
        }
    }
}
