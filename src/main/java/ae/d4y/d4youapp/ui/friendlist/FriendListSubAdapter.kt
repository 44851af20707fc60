/*
 * Binds paged Friend rows to item views and shows one of two subscription buttons depending on
 * each row's SubStatus. A full bind sets the name, the avatar and which button is visible from the
 * item. A button tap calls the matching callback, then asks for a partial rebind with a LIKE or
 * UNLIKE payload. The payload bind reruns the full bind through the base adapter and then
 * overrides which button is visible; FriendDiffCallback produces the same payloads when paged data
 * flips a row between NOBODY and REQUEST.
 */
package ae.d4y.d4youapp.ui.friendlist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemSubsBinding
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.model.domain.SubStatus
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class FriendListSubAdapter(
    private val writeClick: (Friend) -> Unit,
    private val profileClick: (Friend) -> Unit,
    private val subClick: (Friend) -> Unit
) :
    PagingDataAdapter<Friend, FriendListSubAdapter.ViewHolder>(FriendDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a placeholder that paging has not loaded yet, and the holder
        // then keeps whatever it last showed.
        val item = getItem(position) ?: return
        holder.isInvited = item.isFriend

        val binding = holder.binding
        binding.nameTextView.text = item.name
        // Rows without a small avatar fall back to the ic_male drawable.
        item.avatarSmall?.let {
            binding.avatarImageView.load(it)
        } ?: binding.avatarImageView.load(
            AppCompatResources
                .getDrawable(binding.root.context, R.drawable.ic_male)!!,
        )
        // NOBODY shows only subButton, MY shows neither button, and every other status, such as
        // REQUEST, shows only beSubButton.
        when (item.isFriend) {
            SubStatus.NOBODY -> {
                binding.subButton.show()
                binding.beSubButton.hide()
            }
            SubStatus.MY -> {
                binding.subButton.hide()
                binding.beSubButton.hide()
            }
            else -> {
                binding.subButton.hide()
                binding.beSubButton.show()
            }
        }

        // Listeners are reassigned on every bind, so each one captures this row's item. The
        // payload is picked from that item's isFriend, not from holder.isInvited, so a bound
        // REQUEST row sends UNLIKE and ends with subButton visible.
        binding.beSubButton.setOnClickListener {
            writeClick(item)
            holder.isInvited = SubStatus.NOBODY
            val current = holder.bindingAdapterPosition
            // bindingAdapterPosition is NO_POSITION once the holder no longer maps to an adapter
            // item, and the refresh is skipped then.
            if (current != RecyclerView.NO_POSITION) notifyItemChanged(current,
                if (item.isFriend == SubStatus.NOBODY) LIKE else UNLIKE)
        }
        // On a NOBODY row this sends LIKE, which hides subButton and shows beSubButton without
        // waiting for new paged data.
        binding.subButton.setOnClickListener {
            subClick(item)
            holder.isInvited = SubStatus.REQUEST
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) notifyItemChanged(current,
                if (item.isFriend == SubStatus.NOBODY) LIKE else UNLIKE)
        }
        binding.root.setOnClickListener {
            profileClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSubsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * The base implementation calls the two-argument onBindViewHolder, so a full bind always runs
     * first and the payload only overrides button visibility afterwards. If both markers are
     * present, UNLIKE is checked first and wins; empty or unrelated payloads leave the full bind
     * as it is.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        val binding = holder.binding
        when {
            payloads.contains(UNLIKE) -> {
                binding.subButton.show()
                binding.beSubButton.hide()
            }
            payloads.contains(LIKE) -> {
                binding.subButton.hide()
                binding.beSubButton.show()
            }
        }
    }

    class ViewHolder(
        val binding: ItemSubsBinding,
        var isInvited: SubStatus = SubStatus.NOBODY
    ) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows are matched by uid and count as unchanged only when the whole Friend compares equal.
     */
    class FriendDiffCallback : DiffUtil.ItemCallback<Friend>() {
        override fun areItemsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: Friend, newItem: Friend): Boolean {
            return oldItem == newItem
        }

        // Partial update payload when only the subscription state flips
        override fun getChangePayload(oldItem: Friend, newItem: Friend): Any? {
            // REQUEST to NOBODY yields UNLIKE (subButton shown) and NOBODY to REQUEST yields LIKE
            // (beSubButton shown), which matches what a full bind shows for the new status. Any
            // other change falls back to the base payload, null, so the row is fully rebound.
            return when {
                oldItem.isFriend == SubStatus.REQUEST && newItem.isFriend == SubStatus.NOBODY ->
                    UNLIKE
                oldItem.isFriend == SubStatus.NOBODY && newItem.isFriend == SubStatus.REQUEST ->
                    LIKE
                else -> {
                    super.getChangePayload(oldItem, newItem)
                }
            }
        }
    }

    companion object {
        /**
         * Markers are matched by string equality in payloads.contains, and only this adapter's
         * clicks and its diff callback emit them.
         */
        private const val LIKE = "like"
        private const val UNLIKE = "unlike"
    }
}
