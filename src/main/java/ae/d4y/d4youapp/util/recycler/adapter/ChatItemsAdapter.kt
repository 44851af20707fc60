/*
 * Paging adapter for chat rows. ChatItemSimpleDiffCallback diffs each page, and every bind fills a
 * ChatItemBinding from one ChatItemUi. Taps publish the row's item to itemClicked as a one-shot
 * event. Each optional view is explicitly shown or hidden on every bind. Otherwise a recycled
 * holder would keep the previous row's state.
 */
package ae.d4y.d4youapp.util.recycler.adapter

import ae.d4y.d4youapp.databinding.ChatItemBinding
import ae.d4y.d4youapp.model.ui.ChatItemUi
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.show
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class ChatItemsAdapter :
    PagingDataAdapter<ChatItemUi, ChatItemsAdapter.ViewHolder>(ChatItemSimpleDiffCallback()) {

    private val _itemClicked = SingleLiveEvent<ChatItemUi>()
    val itemClicked: LiveData<ChatItemUi> get() = _itemClicked

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder = ViewHolder(
        ChatItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded; such a row is left as it was.
        val item = getItem(position) ?: return
        holder.binding.apply {
            online.visibility = if (item.online) View.VISIBLE else View.GONE

            item.avatar?.let {
                avatarImageView.show()
                avatarImageView.loadCircle(it, 35)
            } ?: avatarImageView.hide()

            if (item.messagePreview.isNullOrBlank()) {
                messageTextView.visibility = View.GONE
            } else {
                messageTextView.text = item.messagePreview
                messageTextView.visibility = View.VISIBLE
            }

            // The badge shows only for positive counts: 3 shows "3", while 0 hides both the
            // background and the number.
            if (item.unreadCount > 0) {
                counterBg.visibility = View.VISIBLE
                counterTextView.visibility = View.VISIBLE
                counterTextView.text = item.unreadCount.toString()
            } else {
                counterBg.visibility = View.GONE
                counterTextView.visibility = View.GONE
            }

            nameTextView.text = item.name
            // time holds epoch seconds; when it is null the text becomes null, clearing any time
            // left by a previous row.
            timeTextView.text =
                item.time?.epochSecondToZonedTime()?.formatted(timeTextView.context)

            // The listener is replaced on every bind, so a tap always reports the item currently
            // bound.
            dialogForeground.setOnClickListener {
                _itemClicked.postValue(item)
            }
        }
    }

    class ViewHolder(val binding: ChatItemBinding) : RecyclerView.ViewHolder(binding.root)
}
