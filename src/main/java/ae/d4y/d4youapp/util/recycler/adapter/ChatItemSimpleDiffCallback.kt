/*
 * Lets a list adapter diff chat items: rows match when their ids are equal, and a row is bound
 * again when equals finds the items differ.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.model.ui.ChatItemUi

import androidx.recyclerview.widget.DiffUtil

class ChatItemSimpleDiffCallback : DiffUtil.ItemCallback<ChatItemUi>() {
    override fun areItemsTheSame(oldItem: ChatItemUi, newItem: ChatItemUi): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatItemUi, newItem: ChatItemUi): Boolean = oldItem == newItem
}
