/*
 * Builds the navigation actions that leave the multi-select screen. The companion factory wraps a
 * FilterData in a NavDirections whose arguments bundle stores it under the key "filterData". The
 * profile action is handed to TabGraphDirections.
 */
package ae.d4y.d4youapp.photopicker.multiselect

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * The private constructor leaves the companion object as the only way to get actions.
 */
class MultiSelectFragmentDirections private constructor() {
  private data class ActionMultiSelectFragmentToFilterFragment(
    public val filterData: FilterData
  ) : NavDirections {
    public override val actionId: Int = R.id.actionMultiSelectFragmentToFilterFragment

    @Suppress("UNCHECKED_CAST")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type is checked at runtime. Parcelable is tried first, so a type implementing both
        // is stored as Parcelable. A type implementing neither throws only when arguments is read,
        // not when the action is built.
        if (Parcelable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putParcelable("filterData", this.filterData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FilterData::class.java)) {
          result.putSerializable("filterData", this.filterData as Serializable)
        } else {
          throw UnsupportedOperationException(FilterData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMultiSelectFragmentToFilterFragment(filterData: FilterData): NavDirections =
        ActionMultiSelectFragmentToFilterFragment(filterData)

    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
