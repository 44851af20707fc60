/*
 * Shows a paged list of friends, each with a name, an avatar and an add/added control, and reports
 * add taps to the caller's callback. A tap flips the holder's local invited flag and asks for a
 * partial rebind with a "like" or "unlike" payload. The diff callback sends the same payloads when
 * an item's isInvited changes between pages. The payload bind runs the full bind through super,
 * then sets the two buttons from the payload.
 */
package ae.d4y.d4youapp.ui.groups.friend

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ItemFriendGroupBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class FriendGroupAdapter(private val addInviteClick: (GroupFriend) -> Unit, private val removeInviteClick: (GroupFriend) -> Unit) :
    PagingDataAdapter<GroupFriend, FriendGroupAdapter.ViewHolder>(FriendDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for paging placeholders, so such rows are left unbound.
        val item = getItem(position) ?: return
        holder.isInvited = item.isInvited
        holder.binding.run {
            nameTextView.text = item.name
            item.avatarSmall?.let {
                avatarImageView.load(it)
            } ?: run {
                val errorDra=AppCompatResources.getDrawable(root.context, R.drawable.ic_male)
                avatarImageView.load(errorDra!!)
            }
            addButton.setOnClickListener {
                addInviteClick(item)
                // Only the holder's flag flips; the item is unchanged, so a later full bind
                // without a payload sets the buttons from item.invited again.
                holder.isInvited = !holder.isInvited
                val currentPosition = holder.bindingAdapterPosition
                // The holder may no longer have a valid adapter position when the tap is handled,
                // so the rebind is skipped in that case.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(currentPosition, if (holder.isInvited) "like" else "unlike")
                }
            }

            // An invited code of 1 hides both buttons, 2 shows only the added button, and any
            // other value, including null, shows only the add button.
            when(item.invited){
                1 -> {
                    holder.binding.addedButton.hide()
                    holder.binding.addButton.hide()
                }
                2 -> {
                    holder.binding.addedButton.show()
                    holder.binding.addButton.hide()
                }
                else -> {
                    holder.binding.addedButton.hide()
                    holder.binding.addButton.show()
                }
            }

        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // The base call runs the full bind first, so the payload checks below override the button
        // visibility it set; for example, "like" leaves the added button shown whatever
        // item.invited is.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.contains("like")) {
            holder.isInvited = true
            holder.binding.addedButton.show()
            holder.binding.addButton.hide()
        } else if (payloads.contains("unlike")) {
            holder.isInvited = false
            holder.binding.addedButton.hide()
            holder.binding.addButton.show()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFriendGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    class FriendDiffCallback : DiffUtil.ItemCallback<GroupFriend>() {
        override fun areItemsTheSame(oldItem: GroupFriend, newItem: GroupFriend) = oldItem.uid == newItem.uid
        override fun areContentsTheSame(oldItem: GroupFriend, newItem: GroupFriend) = oldItem == newItem
        /**
         * A change of isInvited from false to true gives "like" and from true to false gives
         * "unlike"; any other change falls back to the default payload.
         */
        override fun getChangePayload(oldItem: GroupFriend, newItem: GroupFriend): Any? {
            return when {
                oldItem.isInvited && !newItem.isInvited -> "unlike"
                !oldItem.isInvited && newItem.isInvited -> "like"
                else -> super.getChangePayload(oldItem, newItem)
            }
        }
    }

    class ViewHolder(val binding: ItemFriendGroupBinding, var isInvited: Boolean = false) : RecyclerView.ViewHolder(binding.root)

}
