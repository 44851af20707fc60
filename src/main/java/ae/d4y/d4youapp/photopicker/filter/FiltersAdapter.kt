/*
 * Holds a copied list of FilterItems and shows each one as a row with a name and a bitmap. Taps
 * are reported through the onClicked callback given at construction. update replaces the whole
 * list and redraws every row.
 */
package ae.d4y.d4youapp.photopicker.filter

import ae.d4y.d4youapp.databinding.RowFilterThumbnailsBinding
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The row of filter thumbnails under the preview; a tap hands the tapped filter to [onClicked].
 */
class FiltersAdapter(private val onClicked: (FilterItem) -> Unit) :
    RecyclerView.Adapter<FiltersAdapter.ViewHolder>() {

    private var items: List<FilterItem> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun update(list: List<FilterItem>) {
        // The list is copied, so later changes to the caller's list show up only after the next
        // update.
        items = list.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(RowFilterThumbnailsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.filterName.text = item.filter.name
        holder.binding.thumbnail.setImageBitmap(item.image)
        // The listener is set on every bind, so a recycled row reports the item it now shows.
        holder.binding.root.setOnClickListener { onClicked(item) }
    }

    class ViewHolder(val binding: RowFilterThumbnailsBinding) : RecyclerView.ViewHolder(binding.root)
}
