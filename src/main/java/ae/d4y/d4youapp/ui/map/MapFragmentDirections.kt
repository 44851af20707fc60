/*
 * Builds the NavDirections the map screen navigates with: each companion function pairs an action
 * id from R.id with a Bundle of that action's arguments. Actions with arguments get a private data
 * class whose arguments getter builds a fresh Bundle on every read. The no-argument action uses
 * ActionOnlyNavDirections, and the global profile action is taken from TabGraphDirections. The
 * private constructor stops the class from being created, so callers use the companion functions.
 */
package ae.d4y.d4youapp.ui.map

import android.os.Bundle
import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MapFragmentDirections private constructor() {
    private data class ActionBottomNavMapToFiltersFragment(
        val filterId: Long,
        val isSwipes: Boolean = false,
        val isMap: Boolean = false
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_bottom_nav_map_to_filtersFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys must match the argument names the filters destination reads; all
                // three values are always written, defaults included.
                result.putLong("filterId", this.filterId)
                result.putBoolean("isSwipes", this.isSwipes)
                result.putBoolean("isMap", this.isMap)
                return result
            }
    }

    private data class ActionBottomNavMapToBottomNavProfile(
        val profileId: Long = -1
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_bottom_nav_map_to_bottom_nav_profile

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("profileId", this.profileId)
                return result
            }
    }

    private data class ActionBottomNavMapToMeetingFragment(
        val id: Long
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_bottom_nav_map_to_meetingFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        fun actionBottomNavMapToFiltersFragment(
            filterId: Long,
            isSwipes: Boolean = false,
            isMap: Boolean = false
        ): NavDirections = ActionBottomNavMapToFiltersFragment(filterId, isSwipes, isMap)
        fun actionBottomNavMapToBottomNavProfile(
            profileId: Long = -1
        ): NavDirections = ActionBottomNavMapToBottomNavProfile(profileId)
        fun actionBottomNavMapToNoInternetConnectionFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.action_bottom_nav_map_to_noInternetConnectionFragment)
        fun actionBottomNavMapToMeetingFragment(id: Long): NavDirections =
            ActionBottomNavMapToMeetingFragment(id)
        /**
         * Reuses the graph-wide action and passes no profileId here.
         */
        fun actionGlobalBottomNavProfile(): NavDirections =
            TabGraphDirections.actionGlobalBottomNavProfile()
    }
}
