/*
 * Builds navigation directions out of the create-post screen. A private NavDirections data class
 * carries a FilterData to the filter screen and packs it into a Bundle under the key "filterData".
 * The companion object is the only way to create these directions, and it also forwards to the
 * shared tab-graph action for the profile tab.
 */
package ae.d4y.d4youapp.ui.createpost

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class CreatePostFragmentDirections private constructor() {
  private data class ActionCreatePostFragmentFragmentToFilterFragment(
    public val filterData: FilterData
  ) : NavDirections {
    public override val actionId: Int = R.id.actionCreatePostFragmentFragmentToFilterFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on the FilterData class, not on the instance, so the same branch is
        // always taken. If FilterData implements neither interface, reading arguments throws, not
        // creating the directions.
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
    public fun actionCreatePostFragmentFragmentToFilterFragment(filterData: FilterData):
        NavDirections = ActionCreatePostFragmentFragmentToFilterFragment(filterData)

    public fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()
  }
}
