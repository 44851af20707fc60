package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.api.response.GroupPost

import androidx.recyclerview.widget.DiffUtil

/**
 * Group posts are the same item when their ids match; any change of content rebinds the row.
 */
class GroupPostSimpleDiffCallback : DiffUtil.ItemCallback<GroupPost>() {
    override fun areItemsTheSame(oldItem: GroupPost, newItem: GroupPost): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: GroupPost, newItem: GroupPost): Boolean =
        oldItem == newItem
}
