/*
 * Compares two snapshots of swipe items so DiffUtil can work out list updates: rows match by id,
 * and their contents match when the items are equal by ==.
 */
package ae.d4y.d4youapp.ui.swipes

import ae.d4y.d4youapp.api.encapsulated.model.SwipeItem
import androidx.recyclerview.widget.DiffUtil

class SwipeItemSimpleDiffCallback(
    private val old: List<SwipeItem>,
    private val new: List<SwipeItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    /**
     * An out-of-range index yields null on that side, so two out-of-range positions compare as the
     * same item.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old.getOrNull(oldItemPosition)?.id == new.getOrNull(newItemPosition)?.id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        old.getOrNull(oldItemPosition) == new.getOrNull(newItemPosition)
}
