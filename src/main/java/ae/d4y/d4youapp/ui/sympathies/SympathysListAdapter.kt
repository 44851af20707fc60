/*
 * Shows sympathy items in a RecyclerView list, loading each item's avatar and name, and can blur
 * both. A tap on a row does not navigate here. It sends the item, a shared-element pairing for the
 * avatar and the blur flag through itemClicked, and the observer decides where to go.
 */
package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.databinding.ItemSympathiesBinding
import ae.d4y.d4youapp.model.ui.Sympathy
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.load
import android.graphics.BlurMaskFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class SympathysListAdapter : ListAdapter<Sympathy, SympathysListAdapter.ViewHolder>(SympathySimpleDiffCallback()) {

    /**
     * Taps go through a SingleLiveEvent, so an observer that re-subscribes does not get an old
     * click again.
     */
    private val _itemClicked = SingleLiveEvent<ClickedSympathy>()
    val itemClicked: LiveData<ClickedSympathy> = _itemClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSympathiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // One flag controls both the blurred avatar load and the blurred name text.
            val isBlured = item.isBlurred
            avatarImageView.load(item.avatarUrl, isBlured)
            if (isBlured) {
                // A software layer is needed because BlurMaskFilter has no effect under hardware
                // acceleration.
                nameTextView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                // The blur radius grows with the font size; a 48px text size gives a radius of
                // 16px.
                val filter = BlurMaskFilter(nameTextView.textSize.div(3), BlurMaskFilter.Blur.NORMAL)
                nameTextView.paint.maskFilter = filter
            } else {
                // The filter is cleared on unblurred items because recycled holders may still
                // carry it from an earlier blurred item.
                nameTextView.paint.maskFilter = null
            }
            nameTextView.text = " ${item.name}"
            root.setOnClickListener {
                // postValue hands the value to the main thread, and if several posts happen before
                // it is delivered, only the last one reaches observers.
                _itemClicked.postValue(
                    ClickedSympathy(
                        item,
                        FragmentNavigatorExtras(avatarImageView to "profileImageView"),
                        isBlured
                    )
                )
            }
            // Visibility is set on every bind so that a recycled row does not keep the previous
            // item's badge.
            superVipImage.isVisible = item.isSuperVip
        }
    }

    class ViewHolder(val binding: ItemSympathiesBinding) : RecyclerView.ViewHolder(binding.root)
}
