/*
 * Lets a list adapter diff gifts: equal ids mark the same row, and a row is bound again when
 * equals finds the gifts differ.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.model.ui.GiftUi

import androidx.recyclerview.widget.DiffUtil

class GiftSimpleDiffCallback : DiffUtil.ItemCallback<GiftUi>() {
    override fun areItemsTheSame(oldItem: GiftUi, newItem: GiftUi): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GiftUi, newItem: GiftUi): Boolean = oldItem == newItem
}
