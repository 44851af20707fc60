/*
 * Shows flea-market top searches in a RecyclerView, where each item is either a top query or a
 * category entry with an optional icon. getItemViewType maps the item's subtype to a view type,
 * onCreateViewHolder turns that view type into the matching holder, and onBindViewHolder casts the
 * item back to that subtype before binding. Both holders share the one itemClick callback given to
 * the adapter and call it with the tapped item. List updates go through ListAdapter, which uses
 * FleaMarketDiffCallback to match old and new items.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.databinding.ItemTopSearchBinding
import ae.d4y.d4youapp.databinding.ItemTopSearchCatBinding
import ae.d4y.d4youapp.model.domain.FleaMarketTopSearchDomain
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.loadCircle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class TopSearchFleaMarketAdapter(private val itemClick: (FleaMarketTopSearchDomain) -> Unit) :
    ListAdapter<FleaMarketTopSearchDomain, RecyclerView.ViewHolder>(FleaMarketDiffCallback()) {

    /**
     * View type codes; onCreateViewHolder treats ITEM_VIEW_TYPE_CAT, and any code other than
     * ITEM_VIEW_TYPE_TOP, as a category row.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_CAT = 0
        private const val ITEM_VIEW_TYPE_TOP = 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isPositionTop(position)) ITEM_VIEW_TYPE_TOP else ITEM_VIEW_TYPE_CAT
    }

    /**
     * The when needs no else branch, so these two subtypes cover every item: a top query gives
     * true and a category gives false.
     */
    private fun isPositionTop(position: Int): Boolean {
        return when (getItem(position)) {
            is FleaMarketTopSearchDomain.TopFleaMarketTopSearchDomain -> true
            is FleaMarketTopSearchDomain.CategoriesFleaMarketTopSearchDomain -> false
        }
    }

    /**
     * The casts hold only because getItemViewType and onCreateViewHolder pair TopViewHolder with
     * top items and CatViewHolder with categories; changing one mapping without the other makes a
     * cast throw at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopViewHolder) {
            val item = getItem(position)
            (item as FleaMarketTopSearchDomain.TopFleaMarketTopSearchDomain)
            holder.bind(item)
        } else if (holder is CatViewHolder) {
            val item = getItem(position)
            (item as FleaMarketTopSearchDomain.CategoriesFleaMarketTopSearchDomain)
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_TOP -> TopViewHolder.from(parent, itemClick)
            else -> CatViewHolder.from(parent, itemClick)
        }
    }

    class TopViewHolder private constructor(
        private val binding: ItemTopSearchBinding,
        private val itemClick: (FleaMarketTopSearchDomain) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FleaMarketTopSearchDomain.TopFleaMarketTopSearchDomain) {
            binding.name.text = item.query
            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows and not an earlier one.
            binding.root.setOnClickListener { itemClick.invoke(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                itemClick: (FleaMarketTopSearchDomain) -> Unit
            ): TopViewHolder {
                val binding = ItemTopSearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TopViewHolder(binding, itemClick)
            }
        }
    }

    class CatViewHolder private constructor(
        private val binding: ItemTopSearchCatBinding,
        private val itemClick: (FleaMarketTopSearchDomain) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FleaMarketTopSearchDomain.CategoriesFleaMarketTopSearchDomain) {
            binding.name.text = item.query
            // A null icon clears the image view, so a recycled row that showed an icon for an
            // earlier category does not keep it.
            item.icon?.let { binding.icon.loadCircle(it) } ?: binding.icon.clear()
            binding.root.setOnClickListener { itemClick.invoke(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                itemClick: (FleaMarketTopSearchDomain) -> Unit
            ): CatViewHolder {
                val binding = ItemTopSearchCatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CatViewHolder(binding, itemClick)
            }
        }
    }

    /**
     * Items are matched by the hashCode of the whole item, and their contents by equals.
     */
    class FleaMarketDiffCallback : DiffUtil.ItemCallback<FleaMarketTopSearchDomain>() {
        override fun areItemsTheSame(
            oldItem: FleaMarketTopSearchDomain,
            newItem: FleaMarketTopSearchDomain
        ): Boolean {
            return oldItem.hashCode() == newItem.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: FleaMarketTopSearchDomain,
            newItem: FleaMarketTopSearchDomain
        ): Boolean {
            return oldItem == newItem
        }
    }
}
