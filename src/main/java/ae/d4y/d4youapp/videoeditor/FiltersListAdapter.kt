/*
 * Shows the filter choices as a RecyclerView list with single selection. ListAdapter diffs
 * submitted lists with FilterDiffCallback. Binding paints the selected row with white text and the
 * other rows gray. Tapping an icon moves the selection by rebinding the previous and new rows,
 * then passes the view, type and position to the click callback. Holders are tracked from bind
 * until recycling, so unsubscribe can unbind all live holders at once.
 */
package ae.d4y.d4youapp.videoeditor

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemFilterBinding
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.show

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class FiltersListAdapter(context: Context, blockClick: (View, FilterType, Int) -> Unit) :
    ListAdapter<Filter, FiltersListAdapter.ViewHolder>(FilterDiffCallback()) {

    private val context = context
    private val blockClick = blockClick
    /**
     * Holders that are bound and not yet recycled; a set, so repeated binds of one holder store it
     * once.
     */
    private val notRecycledViewHolders = HashSet<ViewHolder>()
    /**
     * -1 means no selection. selectedItemPos is the highlighted row, and lastItemSelectedPos is
     * the row to clear on the next tap.
     */
    private var selectedItemPos: Int = -1
    private var lastItemSelectedPos: Int = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.bind(item, position)
        }
        notRecycledViewHolders.add(holder)
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.unbind()
        notRecycledViewHolders.remove(holder)
    }

    /**
     * Resolved on first use, which is the first bind of an unselected row.
     */
    internal val color = lazy { ContextCompat.getColor(context, R.color.gray_text) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            blockClick
        )
    }

    fun unsubscribe() {
        notRecycledViewHolders.forEach { it.unbind() }
        notRecycledViewHolders.clear()
    }

    inner class ViewHolder(
        val binding: ItemFilterBinding,
        private val blockClick: (View, FilterType, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Filter, index: Int) = with(binding) {
            if (index == selectedItemPos) {
                filterName.setTextColor(Color.WHITE)
                paddingView.show()
                background.collapse()
            } else {
                binding.filterName.setTextColor(color.value)
                paddingView.collapse()
                background.show()
            }

            // Example: tapping row 2 first only rebinds row 2. Tapping row 5 next rebinds row 2 in
            // gray and row 5 in white, leaving lastItemSelectedPos at 5.
            filterIcon.setOnClickListener {
                selectedItemPos = index
                lastItemSelectedPos = if (lastItemSelectedPos == -1) {
                    selectedItemPos
                } else {
                    notifyItemChanged(lastItemSelectedPos)
                    selectedItemPos
                }
                notifyItemChanged(selectedItemPos)

                blockClick.invoke(root, item.type, index)
            }

            filterName.setText(item.name)
            filterIcon.setImageBitmap(item.bitmap)
        }

        fun unbind() {}
    }

    /**
     * Rows match by id. Contents compare all Filter properties through data-class equality, so a
     * change in any of them rebinds the row.
     */
    class FilterDiffCallback : DiffUtil.ItemCallback<Filter>() {
        override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean =
            oldItem == newItem
    }
}
