/*
 * Shows paged flea-market ads as boxes in a RecyclerView. PagingDataAdapter supplies the items,
 * and FleaMarketDiffCallback decides which rows changed. ViewHolder.from inflates one item layout
 * per holder, and bind fills it every time the holder is reused. The click lambda passed to the
 * adapter is handed on to each holder and called with the bound ad.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.databinding.ItemAdBoxBinding
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class FleaMarketGridAdapter(private val itemClick: (FleaMarketItemDomain) -> Unit) :
    PagingDataAdapter<FleaMarketItemDomain, FleaMarketGridAdapter.ViewHolder>(FleaMarketDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem can return null, for example for a placeholder. In that case nothing is bound
        // and a recycled holder keeps its previous content.
        item?.let {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent = parent, itemClick)
    }

    class ViewHolder private constructor(
        private val binding: ItemAdBoxBinding,
        private val itemClick: (FleaMarketItemDomain) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FleaMarketItemDomain) {
            // Only the small version of the first image is used, and the view is cleared when it
            // is missing so a recycled holder does not show another ad's picture.
            item.images.getOrNull(0)?.smallImage?.let { smallImage ->
                binding.image.load(smallImage)
            } ?: binding.image.clear()
            binding.title.text = item.title
            // If address is null this text would read "null, null", which is why the view is
            // collapsed just below.
            binding.location.text = "${item.address?.countryName}, ${item.address?.cityName}"
            if (item.address == null) {
                binding.location.collapse()
            } else {
                binding.location.show()
            }
            // The currency follows the price with no space between them, and a null currency adds
            // nothing.
            binding.cost.text = "${item.price}${item.currency ?: ""}"
            // The listener is replaced on each bind, so a click always reports the ad currently
            // shown.
            binding.root.setOnClickListener { itemClick.invoke(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup, itemClick: (FleaMarketItemDomain) -> Unit
            ): ViewHolder {
                return ViewHolder(
                    binding = ItemAdBoxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    itemClick
                )
            }
        }
    }

    class FleaMarketDiffCallback : DiffUtil.ItemCallback<FleaMarketItemDomain>() {
        override fun areItemsTheSame(
            oldItem: FleaMarketItemDomain,
            newItem: FleaMarketItemDomain
        ): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: FleaMarketItemDomain,
            newItem: FleaMarketItemDomain
        ): Boolean = oldItem == newItem
    }
}
