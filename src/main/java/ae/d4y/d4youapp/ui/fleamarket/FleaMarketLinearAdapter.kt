/*
 * Shows paged flea-market ads as list rows with a main picture, up to eight thumbnails, a date, a
 * title, a location and a price. PagingDataAdapter feeds items into onBindViewHolder, and
 * FleaMarketDiffCallback matches rows by id and then compares them with equals. ViewHolder.from
 * inflates the row, and bind resets every view on each use so recycled rows do not keep stale
 * data. The adapter's click lambda is passed to each holder.
 */
package ae.d4y.d4youapp.ui.fleamarket

import ae.d4y.d4youapp.databinding.ItemAdsLinearBinding
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

class FleaMarketLinearAdapter(
    private val itemClick: (FleaMarketItemDomain) -> Unit,
) :
    PagingDataAdapter<FleaMarketItemDomain, FleaMarketLinearAdapter.ViewHolder>(FleaMarketDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent = parent, itemClick)
    }

    class ViewHolder private constructor(
        private val binding: ItemAdsLinearBinding,
        private val itemClick: (FleaMarketItemDomain) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A new list is built on each call. Slot i shows images[i + 1], because images[0] is used
         * for the main picture.
         */
        private fun getListImage(): List<Pair<ImageView, MaterialCardView>> {
            return listOf(
                Pair(binding.image1, binding.materialCardView1),
                Pair(binding.image2, binding.materialCardView2),
                Pair(binding.image3, binding.materialCardView3),
                Pair(binding.image4, binding.materialCardView4),
                Pair(binding.image5, binding.materialCardView5),
                Pair(binding.image6, binding.materialCardView6),
                Pair(binding.image7, binding.materialCardView7),
                Pair(binding.image8, binding.materialCardView8),
            )
        }

        fun bind(item: FleaMarketItemDomain) {
            item.images.getOrNull(0)?.smallImage?.let { smallImage ->
                binding.image.load(smallImage)
            } ?: binding.image.clear()

            // Example with 3 images: slots 0 and 1 show images 1 and 2, slots 2 and 3 are hidden,
            // and slots 4 to 7 are collapsed. With 6 images, slots 0 to 4 are shown and slots 5 to
            // 7 are only hidden, because a fifth photo exists.
            getListImage().forEachIndexed { index, pair ->
                item.images.getOrNull(index + 1)?.smallImage?.let { smallImage ->
                    pair.second.show()
                    // The card is made visible again here because an earlier bind of this holder
                    // may have hidden or collapsed it.
                    pair.first.load(smallImage)
                } ?: run {
                    // Without a fifth photo the thumbnails from the fifth slot on take no space
                    if (item.images.getOrNull(4) == null && index > 3) {
                        pair.second.collapse()
                    } else {
                        // A hidden slot keeps its space, so the first four slots always hold their
                        // place, and later empty slots hold theirs once a fifth photo exists.
                        pair.second.hide()
                    }
                }
            }
            // data is read as epoch seconds. A null date yields null text, which leaves the view
            // empty.
            binding.data.text = item.data?.epochSecondToZonedTime()?.formatted()
            binding.title.text = item.title
            // A null address would give "null, null", so the view is collapsed below in that case.
            binding.location.text = "${item.address?.countryName}, ${item.address?.cityName}"
            if (item.address == null) {
                binding.location.collapse()
            } else {
                binding.location.show()
            }
            // The currency is appended directly after the price, and a null currency adds nothing.
            binding.cost.text = "${item.price}${item.currency ?: ""}"
            // Set on each bind so a click reports the ad that is currently bound.
            binding.root.setOnClickListener { itemClick.invoke(item) }
        }

        companion object {
            fun from(
                parent: ViewGroup, itemClick: (FleaMarketItemDomain) -> Unit
            ): ViewHolder {
                return ViewHolder(
                    binding = ItemAdsLinearBinding.inflate(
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

        /**
         * Row identity is the ad id, and equals decides whether a row with the same id has to be
         * redrawn.
         */
        override fun areContentsTheSame(
            oldItem: FleaMarketItemDomain,
            newItem: FleaMarketItemDomain
        ): Boolean = oldItem == newItem
    }
}
