/*
 * Binds paged Friend rows for a subscriptions list in which each row has a sub control that
 * appears only for SUB status, plus delete and profile taps. A full bind sets the name, the avatar
 * and the control's visibility. Tapping the control calls addFriendClick and asks for a partial
 * rebind with a LIKE or UNLIKE payload. The payload bind reruns the full bind through the base
 * adapter, then updates holder.isInvited and shows or collapses the control; FriendDiffCallback
 * emits the same payloads when paged data flips a row between SUB and REQUEST.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemMySubBinding
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MySubsListAdapter(
    private val addFriendClick: (Friend) -> Unit,
    private val deleteClick: (Friend) -> Unit,
    private val profileClick: (Friend) -> Unit
) :
    PagingDataAdapter<Friend, MySubsListAdapter.ViewHolder>(FriendDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item is a paging placeholder that has not loaded yet, and the holder keeps its
        // previous content.
        val item = getItem(position) ?: return
        holder.isInvited = item.isFriend

        val binding = holder.binding
        binding.nameTextView.text = item.name
        item.avatarSmall?.let {
            binding.avatarImageView.load(it)
        } ?: binding.avatarImageView.load(
            AppCompatResources
                .getDrawable(binding.root.context, R.drawable.ic_male)!!,
        )

        // Only SUB shows the control, and every other status collapses it.
        if (item.isFriend == SubStatus.SUB) {
            binding.sub.show()
        } else {
            binding.sub.collapse()
        }

        // The control is visible only on SUB rows, so a tap normally sends LIKE and collapses it
        // at once. The UNLIKE branch runs only if the captured item is not SUB.
        binding.sub.setOnClickListener {
            addFriendClick(item)
            holder.isInvited = SubStatus.REQUEST
            val currentPosition = holder.bindingAdapterPosition
            // The callback has already run by this point, and only the local refresh is skipped
            // when the holder has no adapter position.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            notifyItemChanged(currentPosition,
                if (item.isFriend == SubStatus.SUB) LIKE else UNLIKE)
        }
        // Deleting only calls the callback, and this adapter changes nothing locally.
        binding.delButton.setOnClickListener {
            deleteClick(item)
        }
        binding.root.setOnClickListener {
            profileClick(item)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The full bind runs first through the base adapter, and the payload then overrides
        // isInvited and the control. UNLIKE wins if both markers are present.
        super.onBindViewHolder(holder, position, payloads)
        when {
            payloads.contains(UNLIKE) -> {
                holder.isInvited = SubStatus.SUB
                holder.binding.sub.show()
            }
            payloads.contains(LIKE) -> {
                holder.isInvited = SubStatus.REQUEST
                holder.binding.sub.collapse()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMySubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ItemMySubBinding,
        var isInvited: SubStatus = SubStatus.NOBODY
    ) :
        RecyclerView.ViewHolder(binding.root)

    class FriendDiffCallback : DiffUtil.ItemCallback<Friend>() {
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem == newItem
        }

        // Partial update payload when only the subscription state flips
        override fun getChangePayload(oldItem: Friend, newItem: Friend): Any? {
            // REQUEST to SUB yields UNLIKE (control shown) and SUB to REQUEST yields LIKE (control
            // collapsed). Any other change falls back to the base payload, null, which gives a
            // full rebind.
            return when {
                oldItem.isFriend == SubStatus.REQUEST && newItem.isFriend == SubStatus.SUB ->
                    UNLIKE
                oldItem.isFriend == SubStatus.SUB && newItem.isFriend == SubStatus.REQUEST ->
                    LIKE
                else -> {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    companion object {
        /**
         * These have the same values as the markers in FriendListSubAdapter but are declared
         * separately, and only this adapter's clicks and diff callback emit them.
         */
        private const val LIKE = "like"
        private const val UNLIKE = "unlike"
    }
}
