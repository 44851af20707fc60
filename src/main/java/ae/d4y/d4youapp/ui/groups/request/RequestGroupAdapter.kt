/*
 * Shows a RecyclerView list of Friend requests, each row with a name, an avatar and two image
 * buttons that pass the row's Friend to callbacks supplied by the caller. The adapter hands its
 * two lambdas through ViewHolder.from to each holder. bind fills the row and wires the clicks.
 * FriendDiffCallback lets ListAdapter work out which rows changed when a new list is submitted.
 */
package ae.d4y.d4youapp.ui.groups.request

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemRequestGroupBinding
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.util.extensions.load
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class RequestGroupAdapter(
    private val accept: ((Friend) -> Unit),
    private val cancel: (Friend) -> Unit

) : ListAdapter<Friend, RequestGroupAdapter.ViewHolder>(FriendDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every holder gets the same accept and cancel callbacks, so one pair of handlers serves
        // all rows.
        return ViewHolder.from(parent, accept, cancel)

    }

    class ViewHolder private constructor(
        private val binding: ItemRequestGroupBinding,
        private val accept: ((Friend) -> Unit),
        private val cancel: (Friend) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Recycled holders are bound again, so both click listeners are replaced on each call and
         * always act on the Friend currently shown in the row.
         */
        fun bind(item: Friend) {
            binding.nameTextView.text = item.name

            val avatarSmall = item.avatarSmall
            if (avatarSmall != null) {
                binding.avatarImageView.load(avatarSmall)
            } else {
                // Fall back to the default avatar when no picture is set
                val drawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_male
                )
                binding.avatarImageView.load(drawable!!)
            }

            binding.acceptImage.setOnClickListener {
                accept.invoke(item)
            }

            binding.cancelImage.setOnClickListener {
                cancel.invoke(item)
            }
        }

        companion object {
            /**
             * addFriendClick and writeClick become the holder's accept and cancel in that order,
             * so argument position decides which button gets which callback.
             */
            fun from(
                parent: ViewGroup, addFriendClick: (Friend) -> Unit,
                writeClick: (Friend) -> Unit
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the row view to the parent
                // itself.
                val binding = ItemRequestGroupBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return ViewHolder(binding, addFriendClick, writeClick)
            }
        }
    }

    class FriendDiffCallback : DiffUtil.ItemCallback<Friend>() {
        /**
         * Rows are matched by uid, so a Friend whose other fields change keeps its row and is
         * rebound rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem.uid == newItem.uid

        }

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            // Uses Friend's equals; a difference for the same uid triggers a rebind of that row.
            return oldItem == newItem

        }
    }
}
