/*
 * Shows blocked users in a RecyclerView by reusing the friend row layout. Submitted lists are
 * diffed by FriendDiffCallback, and onCreateViewHolder builds each row through ViewHolder.from,
 * handing it both click callbacks. onBindViewHolder then fills the row for its position.
 */
package ae.d4y.d4youapp.ui.blacklist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.BlackListData
import ae.d4y.d4youapp.databinding.ItemFriendBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class BlackListAdapter(
    private val addBlockClick: (BlackListData) -> Unit,
    private val onProfileClick: (BlackListData) -> Unit
) : ListAdapter<BlackListData, BlackListAdapter.ViewHolder>(FriendDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, addBlockClick, onProfileClick)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    class ViewHolder private constructor(
        private val binding: ItemFriendBinding,
        private val addBlockClick: (BlackListData) -> Unit,
        private val onProfileClick: (BlackListData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * The addFriendClick argument becomes the holder's addBlockClick, so it is the
             * callback behind the delete button.
             */
            fun from(
                parent: ViewGroup,
                addFriendClick: (BlackListData) -> Unit,
                onProfileClick: (BlackListData) -> Unit
            ): ViewHolder {
                val binding =
                    ItemFriendBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return ViewHolder(binding, addFriendClick, onProfileClick)
            }
        }

        fun bind(item: BlackListData) {
            binding.nameTextView.text = item.name

            // Copied to a local so the null check can smart-cast it for load.
            val avatarSmall = item.avatarSmall
            if (avatarSmall != null) {
                binding.avatarImageView.load(avatarSmall)
            } else {
                // Users without a small avatar get the ic_male drawable; the !! throws if that
                // resource cannot be resolved.
                binding.avatarImageView.load(
                    AppCompatResources.getDrawable(
                        binding.root.context,
                        R.drawable.ic_male
                    )!!
                )
            }

            // The shared friend row is changed here: the add button is hidden, and the write
            // button is relabelled as delete and wired to addBlockClick.
            binding.addFriendButton.hide()

            binding.writeButton.show()
            binding.writeButton.setText(R.string.delete)
            // Listeners are set on every bind, so a recycled holder always reports the item it
            // currently shows.
            binding.writeButton.setOnClickListener {
                addBlockClick(item)
            }

            binding.root.setOnClickListener {
                onProfileClick(item)
            }
        }
    }

    class FriendDiffCallback : DiffUtil.ItemCallback<BlackListData>() {
        override fun areItemsTheSame(
            oldItem: BlackListData,
            newItem: BlackListData
        ): Boolean {
            // Rows with the same uid count as one user, so a changed entry is updated in place
            // rather than removed and re-added.
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(
            oldItem: BlackListData,
            newItem: BlackListData
        ): Boolean {
            // Uses BlackListData's equals to decide whether the row must be rebound.
            return oldItem == newItem
        }

    }
}
