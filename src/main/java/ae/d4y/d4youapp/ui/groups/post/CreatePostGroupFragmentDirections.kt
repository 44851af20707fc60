/*
 * Builds the NavDirections that lead away from the post-creation screen: one goes to the filter
 * screen with a FilterData, and one hands off to the tab graph's global profile action. The
 * private constructor leaves the companion factories as the only entry points. The filter action
 * builds a new Bundle each time arguments is read.
 */
package ae.d4y.d4youapp.ui.groups.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

class CreatePostGroupFragmentDirections private constructor() {
    private data class ActionCreatePostGroupFragmentToFilterFragment(
        val filterData: FilterData
    ) : NavDirections {
        override val actionId: Int =
            R.id.actionCreatePostGroupFragmentToFilterFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a FilterData implementing both is
                // stored with putParcelable. The test is on the declared class, not the runtime
                // instance.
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
        fun actionCreatePostGroupFragmentToFilterFragment(filterData: FilterData):
                NavDirections = ActionCreatePostGroupFragmentToFilterFragment(filterData)

        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
