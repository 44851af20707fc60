/*
 * Binds a paged list of Event objects to rows showing avatar, optional message, name, formatted
 * date and an icon chosen by event kind. The paging library supplies the items, and
 * EventSimpleDiffCallback compares them. onCreateViewHolder inflates one EventItemBinding per
 * holder, and onBindViewHolder fills it. A row tap posts that row's event to a private
 * SingleLiveEvent, which callers observe through the read-only itemClicked.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.EventItemBinding
import ae.d4y.d4youapp.model.domain.Event
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.setText
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class EventsAdapter : PagingDataAdapter<Event, EventsAdapter.ViewHolder>(EventSimpleDiffCallback()) {

    class ViewHolder(val binding: EventItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only the row click listeners write to this; it is exposed below as plain LiveData, so
     * outside code can observe but not post.
     */
    private val _itemClicked = SingleLiveEvent<Event>()
    val itemClicked: LiveData<Event>
        get() = _itemClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            EventItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // PagingDataAdapter returns null for placeholders that have not loaded yet; such a row
        // keeps whatever it showed before, old listener included.
        val event: Event = getItem(position) ?: return

        with(holder.binding) {
            val avatarUrl = event.avatarUrl
            // Holders are reused, so a missing avatar must clear the view, or the previous row's
            // image would remain.
            if (avatarUrl != null) avatarImageView.loadCircle(avatarUrl, 35, false) else avatarImageView.clear()
            // Visibility is set on both branches for the same reuse reason: a blank message such
            // as "  " hides the view, and any other text shows it.
            if (event.message.isBlank()) {
                messageTextView.visibility = View.GONE
            } else {
                messageTextView.setText(event.message)
                messageTextView.visibility = View.VISIBLE
            }

            nameTextView.setText(event.name)
            timeTextView.text = event.date.formatted(timeTextView.context)

            eventKindImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    when (event.kind) {
                        Event.Kind.FRIEND,
                        Event.Kind.LIKE,
                        Event.Kind.LIKE_POST,
                        Event.Kind.YOU_ARE_JOINED_GROUP,
                        Event.Kind.FRIEND_INVITE,
                        Event.Kind.GROUP_INVITE,
                        Event.Kind.SYMPATHY,
                        Event.Kind.LIKE_COMMENT -> R.drawable.ic_event_like
                        Event.Kind.SOMEONE_LEAVE_COMMENT,
                        Event.Kind.SOMEONE_LEAVE_COMMENT_FOR_YOUR_POST,
                        Event.Kind.SOMEONE_REPLY_COMMENT,
                        Event.Kind.MEW_MSG -> R.drawable.ic_event_comment
                        Event.Kind.GIFT -> R.drawable.ic_event_gift
                        else -> R.drawable.ic_event_vip
                    }
                )
            )

            // Each bind replaces the listener, so a tap posts the event bound last rather than one
            // captured by an earlier bind.
            root.setOnClickListener {
                _itemClicked.postValue(event)
            }
        }
    }
}
