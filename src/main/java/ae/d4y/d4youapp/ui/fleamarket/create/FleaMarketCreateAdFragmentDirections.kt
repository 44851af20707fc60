/*
 * Builds the navigation actions that leave the ad-creation screen. Each companion factory wraps
 * its argument in a private NavDirections whose actionId names the action and whose arguments
 * Bundle is rebuilt on every read. The two filter actions carry one argument each, and the profile
 * action is taken from TabGraphDirections.
 */
package ae.d4y.d4youapp.ui.fleamarket.create

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.MultipleFilterData
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Only the companion factories create these directions.
 */
class FleaMarketCreateAdFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the private data class typed as NavDirections, so callers see only actionId and
     * arguments.
     */
    public fun actionFleaMarketCreateAdFragmentToPhotoFilterFragment(filterData: FilterData): NavDirections =
        ActionFleaMarketCreateAdFragmentToPhotoFilterFragment(filterData)

    public fun actionFleaMarketCreateAdFragmentToMultiFilterFragment(data: MultipleFilterData): NavDirections =
        ActionFleaMarketCreateAdFragmentToMultiFilterFragment(data)

    /**
     * Takes no arguments and delegates to TabGraphDirections, so this screen reuses the shared
     * profile action instead of defining its own.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }

  /**
   * Being a data class, two of these with equal filterData are equal.
   */
  private data class ActionFleaMarketCreateAdFragmentToPhotoFilterFragment(
    public val filterData: FilterData
  ) : NavDirections {
    public override val actionId: Int = R.id.actionFleaMarketCreateAdFragmentToPhotoFilterFragment

    /**
     * A fresh Bundle is built on every read, so changes to the Bundle a caller gets back do not
     * affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the value, so every call takes the same branch.
        // The destination finds the value only under the key filterData.
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable)
        } else {
          // Reached only when FilterData is neither Parcelable nor Serializable. The exception is
          // thrown when arguments is read, not when the action is created.
          throw UnsupportedOperationException(FilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionFleaMarketCreateAdFragmentToMultiFilterFragment(
    public val data: MultipleFilterData
  ) : NavDirections {
    public override val actionId: Int = R.id.actionFleaMarketCreateAdFragmentToMultiFilterFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same rule as for filterData, but the value is stored under the key data, so the
        // destination must read that key.
        if (Parcelable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          result.putParcelable("data", this.data as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MultipleFilterData::class.java)) {
          result.putSerializable("data", this.data as Serializable)
        } else {
          throw UnsupportedOperationException(MultipleFilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
