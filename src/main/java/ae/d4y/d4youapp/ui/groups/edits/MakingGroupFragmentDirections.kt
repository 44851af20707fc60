/*
 * Builds the navigation actions that leave the group-making screen: one to the filter screen
 * carrying a FilterData, and one global action to the profile that delegates to
 * TabGraphDirections. With a private constructor and a private action class, callers get instances
 * only from the companion factories, typed as NavDirections.
 */
package ae.d4y.d4youapp.ui.groups.edits

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class MakingGroupFragmentDirections private constructor() {
    private data class ActionMakingGroupFragmentToFilterFragment(
        val filterData: FilterData
    ) : NavDirections {
        override val actionId: Int = R.id.actionMakingGroupFragmentToFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check runs each time arguments is read. Parcelable is tried before
                // Serializable, so a FilterData implementing both is stored as Parcelable. If it
                // implements neither, an UnsupportedOperationException is thrown.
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

    companion object {
        fun actionMakingGroupFragmentToFilterFragment(filterData: FilterData): NavDirections =
                ActionMakingGroupFragmentToFilterFragment(filterData)

        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
