/*
 * Builds the navigation directions that leave the post-correct screen: one to the filter screen
 * carrying a FilterData argument, and the global action to the profile tab. Callers take
 * NavDirections from the companion functions, and navigation reads actionId and arguments from
 * them.
 */
package ae.d4y.d4youapp.ui.postcorrect

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

/**
 * Only the companion factories create these directions.
 */
class PostCorrectFragmentDirections private constructor() {
  companion object {
    public fun actionPostCorrectFragmentToFilterFragment(filterData: FilterData): NavDirections =
        ActionPostCorrectFragmentToFilterFragment(filterData)

    /**
     * Delegates to TabGraphDirections, so this screen shares the tab graph's global profile action
     * and its id.
     */
    public fun actionGlobalBottomNavProfile(): NavDirections =
        TabGraphDirections.actionGlobalBottomNavProfile()
  }

  private data class ActionPostCorrectFragmentToFilterFragment(
    public val filterData: FilterData
  ) : NavDirections {
    public override val actionId: Int = R.id.actionPostCorrectFragmentToFilterFragment

    /**
     * A fresh Bundle is built on each read, with the argument stored under the key "filterData".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a FilterData implementing both is stored
        // as a Parcelable. The branch depends only on FilterData's type, so every call takes the
        // same branch.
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
}
