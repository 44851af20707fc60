/*
 * Decides for the adapter's diff which old and new rows are the same row, and whether that row
 * must be rebound.
 */
package ae.d4y.d4youapp.ui.sendgift

import com.github.vivchar.rendererrecyclerviewadapter.DiffCallback
import com.github.vivchar.rendererrecyclerviewadapter.ViewModel

class GiftDiff : DiffCallback<ViewModel>() {
    override fun areItemsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
        return when {
            // Groups carry no id, so the whole gift list is compared, and any changed gift makes
            // the group a different row.
            oldItem is GiftGroup && newItem is GiftGroup -> {
                oldItem.gifts == newItem.gifts
            }
            oldItem is GiftItem && newItem is GiftItem -> oldItem.id == newItem.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: ViewModel, newItem: ViewModel): Boolean {
        return when {
            oldItem is GiftGroup && newItem is GiftGroup -> {
                oldItem.gifts == newItem.gifts
            }

            // Data-class equality means a changed image or credits value rebinds the card.
            oldItem is GiftItem && newItem is GiftItem -> oldItem == newItem
            else -> false
        }
    }

}
