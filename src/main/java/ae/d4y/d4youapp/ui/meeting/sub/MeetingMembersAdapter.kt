/*
 * Shows event members in a RecyclerView. Each row displays a name and avatar, falling back to a
 * bundled drawable when smallAvatar is null, and hides the write button on the viewer's own row.
 * Row taps and write-button taps go to the two constructor callbacks with the bound EventSub.
 * Submitted lists are diffed by FriendDiffCallback.
 */
package ae.d4y.d4youapp.ui.meeting.sub

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.EventSub
import ae.d4y.d4youapp.databinding.ItemMemberEventBinding
import ae.d4y.d4youapp.util.extensions.load

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * When myId is null, no row matches the viewer, so every write button stays visible.
 */
class MeetingMembersAdapter(
    private val myId: Long?,
    private val writeClick: (EventSub) -> Unit,
    private val profileClick: (EventSub) -> Unit
) : ListAdapter<EventSub, MeetingMembersAdapter.ViewHolder>(FriendDiffCallback()) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.run {
            nameTextView.text = item.user.name
            val smallAvatar = item.user.smallAvatar

            if(smallAvatar != null) {
                avatarImageView.load(smallAvatar)
            } else {
                // requireNotNull throws IllegalStateException if the drawable cannot be resolved.
                avatarImageView.load(requireNotNull(AppCompatResources.getDrawable(root.context, R.drawable.ic_male)))
            }
            // Both visibilities are set because holders are recycled. Setting only GONE would
            // leave a reused row's button hidden for other members.
            writeButton.visibility = if(myId != null && item.uid == myId) View.GONE else View.VISIBLE
            // Listeners are rebound on every bind so they capture this position's item, not the
            // one the holder showed before.
            writeButton.setOnClickListener { writeClick.invoke(item) }
            root.setOnClickListener { profileClick.invoke(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMemberEventBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    class ViewHolder(
        val binding: ItemMemberEventBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * A member is identified by uid, and equals decides whether that member's row must be rebound.
     */
    class FriendDiffCallback : DiffUtil.ItemCallback<EventSub>() {
        override fun areItemsTheSame(oldItem: EventSub, newItem: EventSub): Boolean {
            return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(oldItem: EventSub, newItem: EventSub): Boolean {
            return oldItem == newItem
        }
    }
}
