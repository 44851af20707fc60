package ae.d4y.d4youapp.ui.sympathies

import ae.d4y.d4youapp.model.ui.Sympathy
import androidx.recyclerview.widget.DiffUtil

/**
 * Sympathies match by user id and are bound again when any field changed.
 */
class SympathySimpleDiffCallback : DiffUtil.ItemCallback<Sympathy>() {
    override fun areItemsTheSame(oldItem: Sympathy, newItem: Sympathy): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Sympathy, newItem: Sympathy): Boolean =
        oldItem == newItem
}
