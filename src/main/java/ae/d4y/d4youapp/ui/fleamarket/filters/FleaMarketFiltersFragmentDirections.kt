/*
 * Builds the NavDirections used to leave the filters screen. One action opens the category chooser
 * and packs its four arguments into a Bundle. The other is the global profile action, handed on to
 * TabGraphDirections. The private constructor leaves the companion factories as the only entry
 * points, and callers see only the NavDirections interface.
 */
package ae.d4y.d4youapp.ui.fleamarket.filters

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class FleaMarketFiltersFragmentDirections private constructor() {
    /**
     * The default values here match the factory's defaults, so a call with only type gives null
     * rootTitle, null catList and isFiltersSelect false.
     */
    private data class ActionFleaMarketFiltersFragmentToFleaMarketChooseCatFragment(
        val type: FleaMarketType,
        val rootTitle: String? = null,
        val catList: Array<FleaMarketCatDomain>? = null,
        val isFiltersSelect: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_fleaMarketFiltersFragment_to_fleaMarketChooseCatFragment

        /**
         * A new Bundle is built on each read. A null rootTitle or catList is still put under its
         * key as a null entry, so the receiving screen sees the key present with a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Whether type is stored as Parcelable or Serializable depends on which interface
                // FleaMarketType implements. If it implements neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java))
                        {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(FleaMarketType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("rootTitle", this.rootTitle)
                result.putParcelableArray("catList", this.catList)
                result.putBoolean("isFiltersSelect", this.isFiltersSelect)
                return result
            }
    }

    companion object {
        fun actionFleaMarketFiltersFragmentToFleaMarketChooseCatFragment(
            type: FleaMarketType,
            rootTitle: String? = null,
            catList: Array<FleaMarketCatDomain>? = null,
            isFiltersSelect: Boolean = false
        ): NavDirections =
                ActionFleaMarketFiltersFragmentToFleaMarketChooseCatFragment(type, rootTitle, catList,
                        isFiltersSelect)

        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
