/*
 * Holds the arguments of the category-choosing screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "type", "rootTitle", "catList" and "isFiltersSelect". The two
 * writers and the two readers share these keys, so what toBundle writes, fromBundle reads back,
 * and likewise for the handle pair. Only type is required: both readers throw when its key is
 * absent or holds null, while rootTitle and catList fall back to null and isFiltersSelect falls
 * back to false. Type is stored as Parcelable if its class implements that interface, otherwise as
 * Serializable; any other class makes each of the four methods throw
 * UnsupportedOperationException.
 */
package ae.d4y.d4youapp.ui.fleamarket.choosecat

import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

/**
 * Because catList is an array, the data class's equals and hashCode compare it by reference, so
 * two instances built from separate arrays with equal contents are not equal.
 */
data class FleaMarketChooseCatFragmentArgs(
    val type: FleaMarketType,
    val rootTitle: String? = null,
    val catList: Array<FleaMarketCatDomain>? = null,
    val isFiltersSelect: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is on the declared class, not the value, so every call takes the same branch;
        // an enum is Serializable and takes the second branch unless it also implements
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                    FleaMarketType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null rootTitle is still written as a key that holds null, so fromBundle finds the key
        // and reads null back.
        result.putString("rootTitle", this.rootTitle)
        // A null catList is likewise stored as a present key with a null value rather than left
        // out.
        result.putParcelableArray("catList", this.catList)
        result.putBoolean("isFiltersSelect", this.isFiltersSelect)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(
                    FleaMarketType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("rootTitle", this.rootTitle)
        result.set("catList", this.catList)
        result.set("isFiltersSelect", this.isFiltersSelect)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FleaMarketChooseCatFragmentArgs {
            // The class loader is set before any read so that Parcelable values in the bundle can
            // be rebuilt as this app's classes, such as FleaMarketCatDomain.
            bundle.setClassLoader(FleaMarketChooseCatFragmentArgs::class.java.classLoader)
            val __type : FleaMarketType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                    // bundle.get returns the stored object however it was put, so one cast covers
                    // both the Parcelable and the Serializable case.
                    __type = bundle.get("type") as FleaMarketType?
                } else {
                    throw UnsupportedOperationException(FleaMarketType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val rootTitle : String?
            if (bundle.containsKey("rootTitle")) {
                rootTitle = bundle.getString("rootTitle")
            } else {
                rootTitle = null
            }
            val catList : Array<FleaMarketCatDomain>?
            if (bundle.containsKey("catList")) {
                val catListParcelable = bundle.getParcelableArray("catList")
                if (catListParcelable != null) {
                    // getParcelableArray yields Array<Parcelable>, not the element type, so each
                    // element is cast and copied into a new typed array; an element of any other
                    // class makes the cast throw ClassCastException.
                    catList = catListParcelable.map { it as FleaMarketCatDomain }.toTypedArray()
                } else {
                    catList = null
                }
            } else {
                catList = null
            }
            val isFiltersSelect : Boolean
            if (bundle.containsKey("isFiltersSelect")) {
                // A present key that holds null reads back as false here, whereas
                // fromSavedStateHandle throws for the same case.
                isFiltersSelect = bundle.getBoolean("isFiltersSelect")
            } else {
                isFiltersSelect = false
            }
            // __type is smart-cast to non-null here because every path that left it null has
            // already thrown.
            return FleaMarketChooseCatFragmentArgs(__type, rootTitle, catList,
                isFiltersSelect)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FleaMarketChooseCatFragmentArgs {
            val __type : FleaMarketType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java) ||
                        Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                    __type = savedStateHandle.get<FleaMarketType?>("type")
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
            val rootTitle : String?
            if (savedStateHandle.contains("rootTitle")) {
                rootTitle = savedStateHandle.get<String?>("rootTitle")
            } else {
                rootTitle = null
            }
            val catList : Array<FleaMarketCatDomain>?
            if (savedStateHandle.contains("catList")) {
                // The array is read with a Parcelable element type and each element is then cast,
                // so this works whether the stored array was typed as FleaMarketCatDomain or only
                // as Parcelable.
                val catListParcelable =
                        savedStateHandle.get<Array<Parcelable?>?>("catList")
                if (catListParcelable != null) {
                    catList = catListParcelable.map { it as FleaMarketCatDomain }.toTypedArray()
                } else {
                    catList = null
                }
            } else {
                catList = null
            }
            val isFiltersSelect : Boolean?
            if (savedStateHandle.contains("isFiltersSelect")) {
                isFiltersSelect = savedStateHandle.get<Boolean?>("isFiltersSelect")
                // Unlike rootTitle and catList, a present key with a null value is rejected, since
                // the constructor parameter is a non-null Boolean.
                if (isFiltersSelect == null) {
                    throw IllegalArgumentException("Argument \"isFiltersSelect\" of type boolean does not support null values")
                }
            } else {
                isFiltersSelect = false
            }
            return FleaMarketChooseCatFragmentArgs(__type, rootTitle, catList,
                isFiltersSelect)
        }
    }
}
