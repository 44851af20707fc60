/*
 * Turns gifts into rows for the renderer recycler adapter: a Header row carries a name, and a
 * Group row wraps gift items as one composite row.
 */
package ae.d4y.d4youapp.api.encapsulated.model

import ae.d4y.d4youapp.ui.sendgift.GiftItem

import com.github.vivchar.rendererrecyclerviewadapter.CompositeViewModel
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

sealed class GiftFlattenItem {
    data class Header(val name: String): GiftFlattenItem(), ViewModel
    data class Group(val gifts: List<GiftItem>): GiftFlattenItem(), CompositeViewModel {
        /**
         * Each call builds a new mutable list, so adding or removing items there leaves gifts
         * unchanged.
         */
        override fun getItems() = gifts.toMutableList()
    }
}
