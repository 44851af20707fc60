/*
 * Shows paged MeetingData items in a RecyclerView, one row per meeting. GroupDiffCallback tells
 * the PagingDataAdapter which rows match and which changed, and onCreateViewHolder inflates rows
 * through ViewHolder.from. onBindViewHolder hands each loaded item to ViewHolder.bind, which fills
 * avatar, start date and time, name, subscriber count and location, and routes row clicks to
 * itemClick.
 */
package ae.d4y.d4youapp.ui.meeting

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.response.MeetingData
import ae.d4y.d4youapp.databinding.ItemEventBinding
import ae.d4y.d4youapp.util.extensions.epochSecondToTime
import ae.d4y.d4youapp.util.extensions.eventFormatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.extensions.time
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class MeetingMainAdapter(
    private val itemClick: (MeetingData) -> Unit
) : PagingDataAdapter<MeetingData, MeetingMainAdapter.ViewHolder>(GroupDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for a placeholder that isn't loaded yet; such rows are left unbound
        // and keep whatever an earlier bind put in them.
        item?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent, itemClick)
    }

    class ViewHolder private constructor(
        private val binding: ItemEventBinding,
        private val itemClick: (MeetingData) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MeetingData) {
            with(binding) {
                val presenceData = item.image?.smallPhoto
                // A missing or blank small photo falls back to the launcher icon, so no empty
                // string is ever parsed as a Uri.
                if (presenceData == null || presenceData.isBlank()) {
                    binding.root.context.getDrawable(R.mipmap.ic_launcher)?.let { avatar ->
                        avatarImageView.load(avatar)
                    }
                } else {
                    avatarImageView.load(Uri.parse(presenceData))
                }
                val timestamp = item.dateStart.epochSecondToTime()
                meetingStart.show()
                meetingStartTime.show()
                val time = timestamp.time()
                val date = timestamp.eventFormatted(binding.root.context)
                // When time() gives null or empty, the date stands alone without a trailing comma;
                // otherwise the comma separates it from meetingStartTime.
                meetingStart.text = if (time.isNullOrEmpty()) date else "$date,"

                meetingStartTime.text = time

                nameTextView.text = item.name

                invitesCount.text = item.countSubscribers.toString()

                root.setOnClickListener {
                    itemClick(item)
                }

                // Location text and imageView2 are shown or hidden together, and both branches set
                // visibility so a reused row doesn't keep the previous meeting's state.
                if (item.location.isNotBlank()) {
                    meetingLocation.show()
                    meetingLocation.text = item.location
                    imageView2.show()
                } else {
                    meetingLocation.hide()
                    imageView2.hide()
                }
            }
        }

        companion object {
            fun from(
                parent: ViewGroup,
                itemClick: (MeetingData) -> Unit
            ): ViewHolder {
                val itemBind =
                    ItemEventBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return ViewHolder(itemBind, itemClick)
            }
        }
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<MeetingData>() {
        override fun areItemsTheSame(oldItem: MeetingData, newItem: MeetingData): Boolean {
            // Rows are matched by id, so a changed meeting is rebound in place rather than removed
            // and reinserted; contents are then compared with equals.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MeetingData, newItem: MeetingData): Boolean {
            return oldItem == newItem
        }
    }
}
