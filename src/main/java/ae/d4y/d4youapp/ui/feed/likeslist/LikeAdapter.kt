/*
 * Shows a paged list of users as rows with a name and an avatar, and reports a tap on a row to the
 * caller through onProfileClick. The adapter gets its pages from the paging library and compares
 * items with FriendDiffCallback. onCreateViewHolder hands the same callback to every ViewHolder it
 * creates, and bind fills each row for the user at its position.
 */
package ae.d4y.d4youapp.ui.feed.likeslist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.databinding.ItemFriendBinding
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.hide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class LikeAdapter(
    private val onProfileClick: (Post.User) -> Unit
) : PagingDataAdapter<Post.User, LikeAdapter.ViewHolder>(FriendDiffCallback()) {

    /**
     * getItem gives null when a placeholder is not loaded yet, so the row stays unbound and the
     * expression returns Unit.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = getItem(position)?.let { item ->
        holder.bind(item)
    } ?: Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent, onProfileClick)

    /**
     * The private constructor means rows are only made through from, which inflates without
     * attaching to the parent, because RecyclerView adds the view itself.
     */
    class ViewHolder private constructor(
        private val binding: ItemFriendBinding,
        private val onProfileClick: (Post.User) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Post.User) {
            binding.run bindingItem@{
                nameTextView.text = item.name
                val imageUrl = item.imageUrl
                if (imageUrl != null) {
                    avatarImageView.load(imageUrl)
                } else {
                    // Placeholder avatar when the user has no image
                    avatarImageView.load(AppCompatResources.getDrawable(binding.root.context, R.drawable.ic_male)!!)
                }
                // Both buttons are hidden in every bound row, so the only action left is tapping
                // the row.
                addFriendButton.hide()
                writeButton.hide()
                // The listener is set again on each bind, so a recycled row reports the user it
                // now shows.
                root.setOnClickListener { onProfileClick.invoke(item) }
            }
        }

        companion object {
            fun from(parent: ViewGroup, onProfileClick: (Post.User) -> Unit) =
                ViewHolder(
                    binding = ItemFriendBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), onProfileClick
                )
        }
    }

    class FriendDiffCallback : DiffUtil.ItemCallback<Post.User>() {
        /**
         * Matching by id keeps a row in place even when the name or image changes;
         * areContentsTheSame then uses equals to decide whether to rebind it.
         */
        override fun areItemsTheSame(
            oldItem: Post.User,
            newItem: Post.User
        ) = oldItem.id == newItem.id

        override fun areContentsTheSame(
            oldItem: Post.User,
            newItem: Post.User
        ) = oldItem == newItem
    }
}
