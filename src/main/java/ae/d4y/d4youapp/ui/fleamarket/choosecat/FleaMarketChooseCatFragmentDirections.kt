/*
 * Builds the navigation actions available from the category-choosing screen: a self action that
 * reopens it with new arguments, an action to the ad-creation screen, and a pass-through to the
 * shared profile action. Callers use the companion's factory functions, which return
 * NavDirections; the private data classes only hold the values until the navigator reads actionId
 * and arguments. Each arguments getter builds a fresh Bundle on every read.
 */
package ae.d4y.d4youapp.ui.fleamarket.choosecat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketType
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

/**
 * The private constructor keeps this class from being instantiated; it is reached only through its
 * companion.
 */
class FleaMarketChooseCatFragmentDirections private constructor() {
    private data class ActionFleaMarketChooseCatFragmentSelf(
        val type: FleaMarketType,
        val rootTitle: String? = null,
        val catList: Array<FleaMarketCatDomain>? = null,
        val isFiltersSelect: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_fleaMarketChooseCatFragment_self

        override val arguments: Bundle
          get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(
                        FleaMarketType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("rootTitle", this.rootTitle)
            // Key for key this matches FleaMarketChooseCatFragmentArgs.toBundle, so the screen
            // reopened by this action recovers its values through fromBundle.
            result.putParcelableArray("catList", this.catList)
            result.putBoolean("isFiltersSelect", this.isFiltersSelect)
            return result
        }
    }

    private data class ActionFleaMarketChooseCatFragmentToFleaMarketCreateAdFragment(
        val type: FleaMarketType,
        val catId: Long,
        val `data`: CreateFleaMarketModel? = null,
        val adId: Long = -1
    ) : NavDirections {
        override val actionId: Int =
                R.id.action_fleaMarketChooseCatFragment_to_fleaMarketCreateAdFragment

        override val arguments: Bundle
          get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FleaMarketType::class.java)) {
                result.putSerializable("type", this.type as Serializable)
            } else {
                throw UnsupportedOperationException(
                        FleaMarketType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putLong("catId", this.catId)
            // Unlike type, data has no error branch: if CreateFleaMarketModel implements neither
            // interface, the "data" key is not written at all; a null data is written as a key
            // that holds null.
            if (Parcelable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CreateFleaMarketModel::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            }
            // adId is -1 unless the caller passes one, and the key is written in every case, so
            // the receiving screen never finds it missing.
            result.putLong("adId", this.adId)
            return result
        }
    }

    companion object {
        fun actionFleaMarketChooseCatFragmentSelf(
            type: FleaMarketType,
            rootTitle: String? = null,
            catList: Array<FleaMarketCatDomain>? = null,
            isFiltersSelect: Boolean = false
        ): NavDirections = ActionFleaMarketChooseCatFragmentSelf(type, rootTitle, catList,
                isFiltersSelect)

        fun actionFleaMarketChooseCatFragmentToFleaMarketCreateAdFragment(
            type: FleaMarketType,
            catId: Long,
            `data`: CreateFleaMarketModel? = null,
            adId: Long = -1
        ): NavDirections = ActionFleaMarketChooseCatFragmentToFleaMarketCreateAdFragment(type,
                catId, data, adId)

        /**
         * Returns the same action as TabGraphDirections.actionGlobalBottomNavProfile, so code on
         * this screen can reach it through this class alone.
         */
        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
