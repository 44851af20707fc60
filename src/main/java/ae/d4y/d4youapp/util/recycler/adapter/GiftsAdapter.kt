/*
 * Shows a list of GiftUi items as images in a ListAdapter, diffed by GiftSimpleDiffCallback.
 * Binding loads or clears each image, and tapping an image posts its item to itemClicked.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.databinding.ItemGiftBinding
import ae.d4y.d4youapp.model.ui.GiftUi
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.load
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class GiftsAdapter : ListAdapter<GiftUi, GiftsAdapter.GiftViewHolder>(
    GiftSimpleDiffCallback()
) {

    class GiftViewHolder(val binding: ItemGiftBinding) : RecyclerView.ViewHolder(binding.root)

    private val _itemClicked = SingleLiveEvent<GiftUi>()
    val itemClicked: LiveData<GiftUi>
        get() = _itemClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(
            ItemGiftBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val currentList = getItem(position)
        with(holder.binding) {
            with(currentList) {
                // A null image skips loading and clears the view.
                val currentImage = image
                if (currentImage != null) {
                    giftImage.load(currentImage)
                } else {
                    giftImage.clear()
                }

                // Only the image is clickable. Inside with(currentList), this is the GiftUi item,
                // so the posted value is the bound gift, not the adapter.
                giftImage.setOnClickListener {
                    _itemClicked.postValue(this)
                }
            }
        }
    }

    /**
     * RecyclerView reads these ids only when stable ids are enabled; each gift's id is converted
     * to Long.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }
}
