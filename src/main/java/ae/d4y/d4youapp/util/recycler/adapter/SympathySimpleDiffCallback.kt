package ae.d4y.d4youapp.util.recycler.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Items match by kind and id (the header has one fixed id); their contents by the sympathy shown.
 */
class SympathySimpleDiffCallback : DiffUtil.ItemCallback<SympathyViewHoldersType>() {
    override fun areItemsTheSame(oldItem: SympathyViewHoldersType, newItem: SympathyViewHoldersType): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: SympathyViewHoldersType, newItem: SympathyViewHoldersType): Boolean =
        when {
            oldItem is SympathyViewHoldersType.HeaderItem && newItem is SympathyViewHoldersType.HeaderItem ->
                oldItem.sympathy == newItem.sympathy
            oldItem is SympathyViewHoldersType.ContentItems && newItem is SympathyViewHoldersType.ContentItems ->
                oldItem.sympathy == newItem.sympathy
            else -> false
        }
}
