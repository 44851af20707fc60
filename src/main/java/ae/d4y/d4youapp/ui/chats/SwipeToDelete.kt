package ae.d4y.d4youapp.ui.chats

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Swiping a row to the left hands its adapter position to [handler]; rows cannot be dragged.
 * The row stays swiped out until the adapter binds it again.
 */
class SwipeToDelete(private val handler: (Int) -> Unit) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        handler(viewHolder.bindingAdapterPosition)
    }
}
