/*
 * Shows a paged meeting feed in a RecyclerView: one description header row plus comment rows, each
 * row type with its own holder. Rows render from UIModel items, and every user action on a comment
 * is posted as a one-shot LiveData event for the owning fragment to observe and act on. Like and
 * report taps first flip per-holder state, then call notifyItemChanged with a string payload. The
 * payload overload first runs the full bind through super and then applies the payload's change,
 * so the like icon and count update without waiting for new paging data.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CommentMeetingItemBinding
import ae.d4y.d4youapp.databinding.MeetingDescriptionItemBinding
import ae.d4y.d4youapp.util.PopupBuilder
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.UIModel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * The fragment is used to reach the activity's input method service and the fragment's window
 * token when the more menu opens.
 */
class MeetingPostAdapter(private val meetingFragment: MeetingFragment) :
    PagingDataAdapter<UIModel, RecyclerView.ViewHolder>(MeetingSimpleDiffCallback()) {

    /**
     * Changes the more-menu entries and their meaning and shows the more icon on every comment;
     * set it before binding so rows match.
     */
    var isAdmin: Boolean = false

    /**
     * Each private SingleLiveEvent is posted with postValue and exposed only as a read-only
     * LiveData for observers.
     */
    private val _profileClicks = SingleLiveEvent<Long>()
    val profileClicks: LiveData<Long>
        get() = _profileClicks

    private val _likeClicks = SingleLiveEvent<LikedComment>()
    val likeClicks: LiveData<LikedComment>
        get() = _likeClicks

    /**
     * The Int in these pairs is an adapter position taken from the holder or from the bind call.
     */
    private val _deletePostClicked = SingleLiveEvent<Pair<UIModel.MeetingCommentUi, Int>>()
    val deletePostClicked: LiveData<Pair<UIModel.MeetingCommentUi, Int>>
        get() = _deletePostClicked

    private val _correctClicks = SingleLiveEvent<Pair<UIModel.MeetingCommentUi, Int>>()
    val correctClicks: LiveData<Pair<UIModel.MeetingCommentUi, Int>>
        get() = _correctClicks

    private val _complaintPostClicked = SingleLiveEvent<Pair<UIModel.MeetingCommentUi, Int>>()
    val complaint: LiveData<Pair<UIModel.MeetingCommentUi, Int>>
        get() = _complaintPostClicked

    private val _comClicked = SingleLiveEvent<UIModel.MeetingCommentUi>()
    val comClicked: LiveData<UIModel.MeetingCommentUi>
        get() = _comClicked

    /**
     * View type 0 builds a comment holder; any other value builds the header holder, matching
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 ->
                ViewHolder(
                    CommentMeetingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            else ->
                ViewHolderHeader(
                    MeetingDescriptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is UIModel.Header -> 1
            is UIModel.MeetingCommentUi -> 0
            // A null item, which PagingDataAdapter returns for a placeholder, has no view type and
            // throws.
            null -> throw IllegalStateException("Unknown view")
        }
    }

    override fun onBindViewHolder(recyclerHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItem(position) is UIModel.Header) {
            val desc = (recyclerHolder as ViewHolderHeader).binding
            desc.text.text = (getItem(position) as? UIModel.Header)?.desc
        } else {
            val item = (getItem(position) as? UIModel.MeetingCommentUi) ?: return
            val holder = (recyclerHolder as ViewHolder).apply {
                // Holders are recycled, so like and report state is reset from the item on every
                // full bind.
                isLiked = item.isLiked == true
                isReported = false
            }
            val binding = holder.binding
            binding.root.setOnClickListener {
                _comClicked.postValue(item)
            }
            with(binding) {
                avatarImageView.load("${item.avatar}")
                contentTextView.text = item.comment
                dateTextView.text = item.date.epochSecondToZonedTime().formatted(root.context)
                likesCountLabel.text = item.countLikes.toString()
                nameTextView.text = item.name
                moreImageView.visibility = if (item.isAuthor == true || isAdmin) View.VISIBLE else View.GONE
                profileClickArea.setOnClickListener {
                    _profileClicks.postValue(item.userId)
                }

                // Authors cannot report their own comment, so the report icon is hidden for them.
                if (item.isAuthor == true) reportImageView.hide() else reportImageView.show()
                reportImageView.setOnClickListener {
                    // This pair carries the position captured at bind time, while the redraw below
                    // uses the holder's current position.
                    _complaintPostClicked.postValue(item to position)
                    holder.isReported = !holder.isReported
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        // Triggers the payload overload; a REPORT payload makes the report icon
                        // invisible.
                        notifyItemChanged(currentPosition, if (holder.isReported) REPORT else UNREPORT)
                    }
                }
                moreImageView.setOnClickListener {
                    // Hides the soft keyboard before the popup anchors to the more icon.
                    val imm =
                        meetingFragment.requireActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(meetingFragment.view?.windowToken, 0)

                    val window = PopupBuilder.getPlainListPopUpWindow(
                        root.context,
                        getUserOwnedLocalizedMoreActions(root.context),
                        binding.moreImageView
                    )

                    // Index meaning depends on the list from getUserOwnedLocalizedMoreActions: for
                    // admins it is [delete], so 0 deletes; for others it is [edit, delete], so 0
                    // edits and 1 deletes.
                    window.setOnItemClickListener { _, _, index, _ ->
                        getItem(holder.absoluteAdapterPosition)?.let {
                            when (index) {
                                0 -> {
                                    if (isAdmin) {
                                        _deletePostClicked.postValue(it as UIModel.MeetingCommentUi to holder.absoluteAdapterPosition)
                                    } else {
                                        // The edit event posts the item and position captured when
                                        // the row was bound, not the item looked up by current
                                        // position.
                                        _correctClicks.postValue(item to position)
                                    }
                                }
                                1 -> {
                                    _deletePostClicked.postValue(it as UIModel.MeetingCommentUi to holder.absoluteAdapterPosition)
                                }
                            }
                        }

                        window.dismiss()
                    }
                    window.show()
                }

                // The event carries the new liked state, which is the opposite of the holder's
                // current flag.
                likeArea.setOnClickListener {
                    _likeClicks.postValue(LikedComment(item, holder.bindingAdapterPosition, !holder.isLiked))
                    holder.isLiked = !holder.isLiked
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        notifyItemChanged(currentPosition, if (holder.isLiked) LIKE else UNLIKE)
                    }
                    // The count comes from the item as bound plus the holder flag: for countLikes
                    // 5 with isLiked true, unliking shows 4 and liking again shows 5.
                    if (holder.isLiked) binding.incrementLike(item) else binding.decrementLike(item)
                    binding.likeImageView.setImageResource(if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
                }
                binding.likeImageView.setImageResource(if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
            }
        }
    }

    /**
     * RecyclerView's default payload bind calls the two-argument onBindViewHolder, so through
     * super the full bind always runs before the payload handling below.
     */
    override fun onBindViewHolder(recyclerHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(recyclerHolder, position, payloads)

        if (getItem(position) is UIModel.Header) return

        val item = (getItem(position) as? UIModel.MeetingCommentUi) ?: return
        val holder = (recyclerHolder as ViewHolder)
        // LIKE and UNLIKE set the holder flag, the icon and the count together; if both are
        // present, LIKE wins.
        if (payloads.contains(LIKE)) {
            holder.isLiked = true
            holder.binding.likeImageView.setImageResource(R.drawable.ic_liked)
            holder.binding.incrementLike(item)
        } else if (payloads.contains(UNLIKE)) {
            holder.isLiked = false
            holder.binding.likeImageView.setImageResource(R.drawable.ic_like)
            holder.binding.decrementLike(item)
        }

        // These payloads adjust only the count label and leave the holder's liked flag unchanged.
        if (payloads.contains(INCREMENT_LIKES)) {
            holder.binding.incrementLike(item)
        } else if (payloads.contains(DECREMENT_LIKES)) {
            holder.binding.decrementLike(item)
        }

        if (payloads.contains(REPORT)) holder.binding.reportImageView.visibility = View.INVISIBLE
    }

    /**
     * Builds the more-menu labels; the order sets the indexes that the popup click handler relies
     * on.
     */
    private fun getUserOwnedLocalizedMoreActions(context: Context): List<String> {
        return if (isAdmin) {
            listOf(R.string.delete).map { context.getString(it) }
        } else {
            listOf(R.string.edit, R.string.delete).map {
                context.getString(it)
            }
        }
    }

    /**
     * The flags hold per-row UI state between full binds and are the source for the toggles in the
     * click handlers.
     */
    class ViewHolder(
        val binding: CommentMeetingItemBinding,
        var isLiked: Boolean = false,
        var isReported: Boolean = false
    ) : RecyclerView.ViewHolder(binding.root)

    class ViewHolderHeader(val binding: MeetingDescriptionItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * These strings are payload keys matched by equality in the payload bind.
     */
    companion object {
        const val LIKE = "like"
        const val UNLIKE = "unlike"
        const val REPORT = "REPORT"
        const val UNREPORT = "unreport"
        const val INCREMENT_LIKES = "inc_likes"
        const val DECREMENT_LIKES = "dec_likes"
    }
}
