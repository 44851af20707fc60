/*
 * Builds navigation actions from the ad type screen to the category chooser. The private data
 * class holds the type, an optional root title, an optional category array and a filter flag, and
 * writes them into a Bundle when arguments is read. Only the companion functions create it, and
 * their defaults match the data class defaults, so leaving out an argument gives the same result
 * either way. The data class equality covers all four fields, and for the array it compares
 * references rather than contents.
 */
package ae.d4y.d4youapp.ui.fleamarket.newAddType

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class FleaMarketChooseTypeAdFragmentDirections private constructor() {

    private data class ActionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
        val type: FleaMarketType,
        val rootTitle: String? = null,
        val catList: Array<FleaMarketCatDomain>? = null,
        val isFiltersSelect: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_fleaMarketChooseTypeAdFragment_to_fleaMarketChooseCatFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage method is picked at run time from FleaMarketType's class. Parcelable
                // is tried first, so a type that is both Parcelable and Serializable is stored as
                // Parcelable.
                if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    // Thrown only when the type is neither Parcelable nor Serializable, and this
                    // happens while arguments is read, not when the action is created.
                    throw UnsupportedOperationException(FleaMarketType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("rootTitle", this.rootTitle)
                // When catList is null, a null value is still stored under "catList", so the key
                // is always present.
                result.putParcelableArray("catList", this.catList)
                result.putBoolean("isFiltersSelect", this.isFiltersSelect)
                return result
            }
    }

    companion object {
        /**
         * Same global profile action as on other screens, so it is reachable from here too.
         */
        fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()

        /**
         * Only type is required. For example, passing just FleaMarketType.RENT gives a Bundle with
         * rootTitle null, catList null and isFiltersSelect false.
         */
        fun actionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
            type: FleaMarketType,
            rootTitle: String? = null,
            catList: Array<FleaMarketCatDomain>? = null,
            isFiltersSelect: Boolean = false
        ): NavDirections = ActionFleaMarketChooseTypeAdFragmentToFleaMarketChooseCatFragment(
            type,
            rootTitle,
            catList,
            isFiltersSelect
        )
    }
}
