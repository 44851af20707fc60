/*
 * Builds navigation actions for the flea market "my list" screen. The private data class packs a
 * listing id into a Bundle under the action's id. The companion object is the only way to create
 * these actions, because the outer class cannot be instantiated.
 */
package ae.d4y.d4youapp.ui.fleamarket.mylist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.TabGraphDirections

import android.os.Bundle

import androidx.navigation.NavDirections

class FleaMarketMyListFragmentDirections private constructor() {

    private data class ActionFleaMarketMyListFragmentToFleaMarketDetailsFragment(
        val id: Long
    ) : NavDirections {
        /**
         * The resource id of the navigation action to the details screen, which the navigation
         * controller looks up in the graph.
         */
        override val actionId: Int = R.id.action_fleaMarketMyListFragment_to_fleaMarketDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key "id" has to match the argument name the details destination reads. A new
                // Bundle is built on each read, so callers never share one.
                result.putLong("id", this.id)
                return result
            }
    }

    companion object {
        /**
         * Hands off to TabGraphDirections, so this screen offers the same global action.
         */
        fun actionGlobalBottomNavProfile(): NavDirections = TabGraphDirections.actionGlobalBottomNavProfile()

        fun actionFleaMarketMyListFragmentToFleaMarketDetailsFragment(
            id: Long
        ): NavDirections = ActionFleaMarketMyListFragmentToFleaMarketDetailsFragment(
            id
        )
    }
}
