package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.api.encapsulated.model.Post

import androidx.recyclerview.widget.DiffUtil

/**
 * Posts match by id; a post whose fields changed is bound again.
 */
class PostSimpleDiffCallback : DiffUtil.ItemCallback<Post>() {
    override fun areItemsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Post, newItem: Post): Boolean = oldItem == newItem
}
