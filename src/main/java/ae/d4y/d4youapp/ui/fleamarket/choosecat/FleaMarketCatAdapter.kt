/*
 * Lists flea-market categories in a RecyclerView with a single view type, each row showing the
 * category title and a round icon. onCreateViewHolder builds a ViewHolder that carries the
 * adapter's itemClick callback, and onBindViewHolder hands it the item at that position.
 * FleaMarketDiffCallback matches items by id, so an item that keeps its id but changes other
 * fields is rebound in place rather than removed and inserted.
 */
package ae.d4y.d4youapp.ui.fleamarket.choosecat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemFleaMarketCatBinding
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.util.extensions.loadCircle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class FleaMarketCatAdapter(private val itemClick:(FleaMarketCatDomain) -> Unit)  : ListAdapter<FleaMarketCatDomain, FleaMarketCatAdapter.ViewHolder>(FleaMarketDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, itemClick)
    }

    class ViewHolder private constructor(private val binding: ItemFleaMarketCatBinding, private val itemClick: (FleaMarketCatDomain) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FleaMarketCatDomain) {
            // A blank icon string, empty or only whitespace, shows the bundled bg_button_black
            // drawable instead of loading item.icon.
            if (item.icon.isBlank()) {
                binding.catIcon.loadCircle(R.drawable.bg_button_black, 5)
            } else {
                binding.catIcon.loadCircle(item.icon, 5)
            }
            binding.catTextView.text = item.title
            // Set on every bind, so a recycled row reports the category it now shows.
            binding.root.setOnClickListener { itemClick.invoke(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup, itemClick: (FleaMarketCatDomain) -> Unit
            ): ViewHolder {
                val binding = ItemFleaMarketCatBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding, itemClick)
            }
        }
    }

    class FleaMarketDiffCallback : DiffUtil.ItemCallback<FleaMarketCatDomain>() {
        override fun areItemsTheSame(
            oldItem: FleaMarketCatDomain,
            newItem: FleaMarketCatDomain
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: FleaMarketCatDomain,
            newItem: FleaMarketCatDomain
        ): Boolean {
            return oldItem == newItem
        }
    }
}
