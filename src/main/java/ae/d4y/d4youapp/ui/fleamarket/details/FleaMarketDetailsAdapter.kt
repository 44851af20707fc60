/*
 * Feeds SelectedImage lists through ListAdapter, which diffs each submitted list on a background
 * thread with ImageDiffCallback and rebinds only the rows that changed. Binding loads smallImage
 * and sets the cover from isSelected, so moving the selection means submitting a list with new
 * isSelected values.
 */
package ae.d4y.d4youapp.ui.fleamarket.details

import ae.d4y.d4youapp.databinding.ItemSmallImageBinding
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.viewmodel.SelectedImage
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The strip of small photos of an ad. Photos that are not the one shown large are covered by
 * notSelectedView; a tap hands the photo to imageClick.
 */
class FleaMarketDetailsAdapter(private val imageClick: (SelectedImage) -> Unit) :
    ListAdapter<SelectedImage, FleaMarketDetailsAdapter.ViewHolder>(ImageDiffCallback()) {

    /**
     * Inflated with attachToParent false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSmallImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            image.load(item.smallImage)
            // Hidden for a selected item and shown for every other one.
            notSelectedView.isVisible = !item.isSelected
            // The listener captures the item bound now and is replaced on each bind, so a recycled
            // row reports its current photo.
            root.setOnClickListener { imageClick(item) }
        }
    }

    class ViewHolder(val binding: ItemSmallImageBinding) : RecyclerView.ViewHolder(binding.root)

    class ImageDiffCallback : DiffUtil.ItemCallback<SelectedImage>() {
        /**
         * Identity is the id, so an item whose selection changes is the same row with new contents
         * and is rebound in place, not moved.
         */
        override fun areItemsTheSame(oldItem: SelectedImage, newItem: SelectedImage): Boolean =
            oldItem.id == newItem.id

        /**
         * Compares with SelectedImage's equals, so the row is rebound whenever equals reports a
         * difference.
         */
        override fun areContentsTheSame(oldItem: SelectedImage, newItem: SelectedImage): Boolean =
            oldItem == newItem
    }
}
