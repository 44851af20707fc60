package ae.d4y.d4youapp.ui.chat

import androidx.recyclerview.widget.DiffUtil

/**
 * Messages match by id; a message whose fields changed (read status, likes, ...) is bound again.
 */
class MessageDiffCallback : DiffUtil.ItemCallback<MessageUIItem>() {
    override fun areItemsTheSame(oldItem: MessageUIItem, newItem: MessageUIItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MessageUIItem, newItem: MessageUIItem): Boolean =
        oldItem == newItem
}
