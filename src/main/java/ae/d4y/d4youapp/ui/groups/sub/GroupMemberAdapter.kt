/*
 * Shows a group's members in a RecyclerView, one row each with name and avatar. The write button
 * and a tap on the row pass that member to the callbacks the caller supplies. ListAdapter diffs
 * each submitted list off the main thread through FriendDiffCallback and rebinds only rows that
 * changed.
 */
package ae.d4y.d4youapp.ui.groups.sub

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.GroupSub
import ae.d4y.d4youapp.databinding.ItemMemberEventBinding
import ae.d4y.d4youapp.util.extensions.load
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class GroupMemberAdapter(
    private val myId: Long?,
    private val writeClick: (GroupSub) -> Unit,
    private val profileClick: (GroupSub) -> Unit
) : ListAdapter<GroupSub, GroupMemberAdapter.ViewHolder>(FriendDiffCallback()) {

    class ViewHolder(val binding: ItemMemberEventBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * A null item returns before binding, so the row keeps whatever it last displayed.
         */
        val rank = getItem(position) ?: return
        holder.binding.apply {
            nameTextView.text = rank.name

            rank.avatar?.let {
                avatarImageView.load(it)
            } ?: run {
                avatarImageView.load(
                    AppCompatResources.getDrawable(root.context, R.drawable.ic_male)!!
                )
            }

            // The write button is hidden only on the current user's own entry
            writeButton.visibility =
                if (myId == null || rank.uid != myId) View.VISIBLE else View.GONE
            // Listeners are set again on every bind, so a recycled row reports its current member,
            // not an earlier one.
            writeButton.setOnClickListener { writeClick(rank) }
            root.setOnClickListener { profileClick(rank) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemMemberEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class FriendDiffCallback : DiffUtil.ItemCallback<GroupSub>() {
        // Matching on uid makes a member whose name or avatar changed update in place instead of
        // being removed and inserted.
        override fun areItemsTheSame(oldItem: GroupSub, newItem: GroupSub): Boolean {
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: GroupSub, newItem: GroupSub): Boolean {
            return oldItem == newItem
        }
    }
}
