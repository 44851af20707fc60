/*
 * Builds the NavDirections that leave the meeting-creation screen. The location action carries no
 * arguments. The filter action packs FilterData into its argument Bundle. The profile action
 * delegates to TabGraphDirections, so it uses the tab graph's global action. Callers obtain each
 * action from the companion, and the navigation component reads its actionId and arguments.
 */
package ae.d4y.d4youapp.ui.meeting.make

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import ae.d4y.d4youapp.photopicker.filter.FilterData

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import java.io.Serializable

class CreateMeetingFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal filterData are equal.
     */
    private data class ActionCreateMeetingFragmentToFilterFragment(
        val filterData: FilterData
    ) : NavDirections {
        override val actionId: Int = R.id.actionCreateMeetingFragmentToFilterFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a FilterData that implements both interfaces is
                // stored as Parcelable. The test is on the class, not the instance, so the same
                // branch runs on every call. The throw is reached only when FilterData implements
                // neither interface.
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
        fun actionCreateMeetingFragmentToSetLocationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_createMeetingFragment_to_setLocationFragment)


        fun actionCreateMeetingFragmentToFilterFragment(filterData: FilterData):
                NavDirections =
                ActionCreateMeetingFragmentToFilterFragment(filterData)


        fun actionGlobalBottomNavProfile(): NavDirections =
                TabGraphDirections.actionGlobalBottomNavProfile()

    }
}
