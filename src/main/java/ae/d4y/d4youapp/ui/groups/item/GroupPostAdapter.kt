/*
 * Displays group posts in a RecyclerView, using a video row for posts with a video URL and a plain
 * post row for all others, and turns taps in a row into events on LiveData streams that the
 * hosting screen observes. A full bind fills a row from its GroupPost. A partial bind, driven by
 * string payloads, changes only the like icon, the like count and the who-liked text. A like tap
 * flips the holder's own isLiked flag, posts the event, and calls notifyItemChanged with a LIKE or
 * UNLIKE payload so the partial bind adds or removes the current user in the who-liked text. Video
 * rows reach the same streams through VideoViewHolder.GroupActions callbacks.
 */
package ae.d4y.d4youapp.ui.groups.item

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Profile
import ae.d4y.d4youapp.api.response.GroupPost
import ae.d4y.d4youapp.api.response.LikesUserDetails
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.PostItemBinding
import ae.d4y.d4youapp.databinding.VideoPostItemBinding
import ae.d4y.d4youapp.util.PopupBuilder
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.loadUrl
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.paging.VideoViewHolder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener

import timber.log.Timber

/**
 * preferencesRepository is handed to video holders and supplies the current user's id, name and
 * avatar when a like payload is applied.
 */
class GroupPostAdapter(private val preferencesRepository: PreferencesRepository) :
    ListAdapter<GroupPost, RecyclerView.ViewHolder>(GroupPostSimpleDiffCallback()) {

    /**
     * Each event stream pairs a private source, which click handlers post into, with a read-only
     * LiveData for the observing screen.
     */
    private val _profileClicks = SingleLiveEvent<Long>()
    val profileClicks: LiveData<Long> get() = _profileClicks

    private val _commentClicks = SingleLiveEvent<GroupClickedPost>()
    val commentClicks: LiveData<GroupClickedPost> get() = _commentClicks

    private val _likeClicks = SingleLiveEvent<GroupLikedPost>()
    val likeClicks: LiveData<GroupLikedPost> get() = _likeClicks

    private val _videoPlay = SingleLiveEvent<String>()
    val videoPlay: LiveData<String> get() = _videoPlay

    /**
     * Likes-list, delete and complaint events carry the post together with an adapter position.
     */
    private val _likesListClick = SingleLiveEvent<Pair<GroupPost, Int>>()
    val likesListClick: LiveData<Pair<GroupPost, Int>> get() = _likesListClick

    private val _deletePostClicked = SingleLiveEvent<Pair<GroupPost, Int>>()
    val deletePostClicked: LiveData<Pair<GroupPost, Int>> get() = _deletePostClicked

    private val _complaintPostClicked = SingleLiveEvent<Pair<GroupPost, Int>>()
    val complaint: LiveData<Pair<GroupPost, Int>> get() = _complaintPostClicked

    private val _correctClicks = SingleLiveEvent<GroupClickedPost>()
    val correctClicks: LiveData<GroupClickedPost> get() = _correctClicks

    /**
     * isLiked holds the row's like state as changed by taps, separate from GroupPost.isLiked,
     * which keeps the loaded state. likesString holds the who-liked text last built for the row.
     */
    class ViewHolder(
        val binding: PostItemBinding,
        var isLiked: Boolean = false,
        var likesString: String = ""
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Any view type other than the video type, including unknown values, gets the plain post row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_POST -> {
                ViewHolder(PostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            VIEW_TYPE_VIDEO_POST -> {
                VideoViewHolder(
                    preferencesRepository,
                    VideoPostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> {
                ViewHolder(PostItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * A non-null videoUrl selects the video row, even when it is empty. A null item falls through
     * to the plain row.
     */
    override fun getItemViewType(position: Int): Int {
        val entry = getItem(position)
        return when {
            entry?.videoUrl != null -> {
                VIEW_TYPE_VIDEO_POST
            }
            else -> VIEW_TYPE_POST
        }
    }

    /**
     * Full bind. The item is read at the given position, and nothing is bound if it is null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentList = getItem(position) ?: return

        if(holder is ViewHolder) {
            holder.isLiked = currentList.isLiked
            // Joins the first three likers with ", " and adds "..." when there are more. For five
            // likers, dropLast(2) keeps three, giving "a, b, c...". A null or empty list gives "".
            holder.likesString = if (!currentList.likesUser.isNullOrEmpty()) {
                (if (currentList.likesUser.size > 3) currentList.likesUser.dropLast(currentList.likesUser.size - 3) else currentList.likesUser)
                    .joinToString(", ")
                    .let { if (currentList.likesUser.size > 3) "$it..." else it }
            } else ""

           holder.binding.apply {
               bind(this, currentList)
               // The avatar frame is hidden only when vip is exactly 0. A null vip still shows it.
               avatarFrame.visibility = if (currentList.vip != null && currentList.vip == 0) View.INVISIBLE else View.VISIBLE

               // Report is hidden for author
               if (currentList.isUserAuthor) {
                   postItemReportImageView.hide()
               } else {
                   postItemReportImageView.show()
               }

               moreImageView.visibility = if (currentList.isUserAuthor) View.VISIBLE else View.GONE
               // The report handler reads the item and position at tap time rather than using the
               // bound item, so a row that has moved reports what it now shows.
               postItemReportImageView.setOnClickListener {
                   getItem(holder.absoluteAdapterPosition)?.let {item ->
                       _complaintPostClicked.postValue(item to holder.absoluteAdapterPosition)
                   }
               }

               shareButton.setOnClickListener {
                   // The shared link is POST_URL followed by the id of the item bound here.
                   shareButton.context.sendShareIntent("$POST_URL${currentList.id}")
               }

               // The event carries the new state (!isLiked) and is posted before the flag flips.
               // The heart animation plays only when going from unliked to liked on a post that
               // has an image.
               likeArea.setOnClickListener {
                   if (!holder.isLiked && !currentList.imageUrl.isNullOrBlank()) imageLike.startAnimation(
                       AnimationUtils.loadAnimation(imageLike.context, R.anim.like_show_alpha)
                   )
                   _likeClicks.postValue(GroupLikedPost(currentList, holder.bindingAdapterPosition, !holder.isLiked))
                   holder.isLiked = !holder.isLiked
                   // The payload triggers the partial bind below, which adds or removes the
                   // current user in the who-liked text. The literal "unlike" equals UNLIKE, so it
                   // is matched there.
                   notifyItemChanged(holder.bindingAdapterPosition, if (holder.isLiked) LIKE else "unlike")
                   // Calling incrementLike here and again in the partial bind gives the same
                   // result, because both set the text from the item's stored count instead of
                   // adding to what is displayed.
                   if (holder.isLiked) incrementLike(this, currentList)
                   else decrementLike(this, currentList)

                   likeImageView.setImageResource(if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
               }

               profileClickArea.setOnClickListener {
                   _profileClicks.postValue(currentList.authorId)
               }

               commentImageView.setOnClickListener {
                   // The transition name is set before posting so the observer can use the row as
                   // a shared element. This handler passes root and the row tap passes itemView;
                   // for this holder they are the same view.
                   holder.itemView.transitionName = "transition_post_item"
                   _commentClicks.postValue(GroupClickedPost(currentList, root))
               }

               // The who-liked text, its label and the like count each open the likes list, using
               // the position read at tap time.
               whoLikedTextView.setOnClickListener {
                   _likesListClick.postValue(currentList to holder.bindingAdapterPosition)
               }

               whoLikedLabel.setOnClickListener {
                   _likesListClick.postValue(currentList to holder.bindingAdapterPosition)
               }

               likeCountTextView.setOnClickListener {
                   _likesListClick.postValue(currentList to holder.bindingAdapterPosition)
               }

               // The more button is visible only to the author, so the author list applies. Index
               // 0 is edit, posted as a correct event with the bound item. Index 1 is delete,
               // posted with the item and position read at tap time.
               moreImageView.setOnClickListener {
                   val options = if (currentList.isUserAuthor) getUserOwnedLocalizedMoreActions(root.context) else getLocalizedMoreActions(root.context)
                   val popupWindow = PopupBuilder.getPlainListPopUpWindow(root.context, options, moreImageView)
                   popupWindow.setOnItemClickListener { _, _, i, _ ->
                       getItem(holder.absoluteAdapterPosition)?.let {item ->
                           when(i) {
                               0 -> {
                                   _correctClicks.postValue(GroupClickedPost(currentList, holder.itemView))
                               }
                               1 -> {
                                   _deletePostClicked.postValue(item to holder.absoluteAdapterPosition)
                               }
                           }
                       }
                       // The popup closes after any choice, even when the item lookup returned
                       // null.
                       popupWindow.dismiss()
                   }
                   popupWindow.show()
               }

               // When no cached text exists, both who-liked views collapse for an empty list.
               // Otherwise the text is rebuilt with the same three-name rule.
               if (holder.likesString.isBlank()) {
                   if (currentList.likesUser.isNullOrEmpty()) {
                       whoLikedTextView.collapse()
                       whoLikedLabel.collapse()
                   } else {
                       whoLikedTextView.show()
                       whoLikedLabel.show()
                       val list = (if (currentList.likesUser.size > 3) currentList.likesUser.dropLast(currentList.likesUser.size - 3) else currentList.likesUser)
                           .joinToString(", ")
                           .let { if (currentList.likesUser.size > 3) "$it..." else it }
                       whoLikedTextView.text = list
                   }
               } else {
                   whoLikedTextView.text = holder.likesString
               }

               // Double tap on the content toggles the like
               val content = DoubleClick(object : DoubleClickListener {
                   override fun onSingleClick(v: View?) {}

                   override fun onDoubleClick(v: View?) {
                       // As in the like area, the double tap reads the row position at tap time,
                       // so a row that moved since binding still reports its current index.
                       _likeClicks.postValue(GroupLikedPost(currentList, holder.bindingAdapterPosition, !holder.isLiked))
                       holder.isLiked = !holder.isLiked
                       notifyItemChanged(holder.bindingAdapterPosition, if (holder.isLiked) LIKE else "unlike")
                       if (holder.isLiked) {
                           incrementLike(this@apply, currentList)
                       } else {
                           decrementLike(this@apply, currentList)
                       }
                       // Unlike in the like area, this check runs after the flip, so the animation
                       // plays only when the double tap has liked the post.
                       if (holder.isLiked && !currentList.imageUrl.isNullOrBlank()) {
                           imageLike.startAnimation(
                               AnimationUtils.loadAnimation(imageLike.context, R.anim.like_show_alpha)
                           )
                       }
                       likeImageView.setImageResource(if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
                       Timber.tag("PostAdapter").d("onDoubleClick absolutely = ${holder.absoluteAdapterPosition}, binding = ${holder.bindingAdapterPosition}, layout = ${holder.layoutPosition}")
                   }
               })

               // The verify icon is shown only when isEdgar equals 1.
               verifyImageView.visibility = if (currentList.isEdgar == 1) View.VISIBLE else View.GONE
               contentImageView.setOnClickListener(content)

               // A tap elsewhere on the row opens the post the same way the comment icon does.
               root.setOnClickListener {
                   holder.itemView.transitionName = "transition_post_item"
                   _commentClicks.postValue(GroupClickedPost(currentList, holder.itemView))
               }
            }
        } else if (holder is VideoViewHolder) {
            // Each callback posts to the stream of the same kind. notifyItem lets the video holder
            // request its own payload rebinds.
            holder.onBindViewHolder(currentList, position, object : VideoViewHolder.GroupActions {
                override fun onVideoClicked(videoUrl: String) {
                    _videoPlay.postValue(videoUrl)
                }
                override fun onProfileClicked(profileId: Long) {
                    _profileClicks.postValue(profileId)
                }

                override fun onLikesListClicked(likesListItem: Pair<GroupPost, Int>) {
                    _likesListClick.postValue(likesListItem)
                }

                override fun onCommentClicked(groupClickedPost: GroupClickedPost) {
                    _commentClicks.postValue(groupClickedPost)
                }

                override fun onDeleteClicked(pair: Pair<GroupPost, Int>) {
                    _deletePostClicked.postValue(pair)
                }

                override fun onLikeClicked(groupLikedPost: GroupLikedPost) {
                    _likeClicks.postValue(groupLikedPost)
                }

                override fun onPostItemReport(item: GroupPost, position: Int) {
                    _complaintPostClicked.postValue(item to position)
                }

                override fun onCorrectClicked(clickedPost: GroupClickedPost) {
                    _correctClicks.postValue(clickedPost)
                }

                override fun notifyItem(position: Int, refresh: Any) {
                    notifyItemChanged(position, refresh)
                }
            })
        }
    }

    /**
     * Partial bind. The default Adapter implementation of this overload calls the full bind, so
     * every partial rebind first redraws the whole row and then applies the payload on top.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(holder, position, payloads)

        val currentList = getItem(position) ?: return

        if(holder is ViewHolder) {
            // Works on a copy of likesUser, so the GroupPost's own list stays unchanged.
            val list: MutableList<LikesUserDetails> = if (!currentList.likesUser.isNullOrEmpty()) {
                currentList.likesUser.toMutableList()
            } else {
                mutableListOf()
            }
            if (payloads.contains(LIKE)) {
                // Needs profileInfo to already hold a value, because !! throws otherwise. The
                // current user is added at the front only if no entry has their uid, so a repeated
                // LIKE payload adds no duplicate.
                if (list.find { it.uid == preferencesRepository.profileInfo.value!!.userId } == null) {
                    val myItem = LikesUserDetails(
                        whoLikesNames = preferencesRepository.profileInfo.value!!.name,
                        uid = preferencesRepository.profileInfo.value!!.userId,
                        avatar = (preferencesRepository.profileData.value as Profile.Data?)?.avatar?.smallImageUrl
                    )
                    list.add(0, myItem)
                }
                holder.isLiked = true
                holder.binding.likeImageView.setImageResource(R.drawable.ic_liked)
                incrementLike(holder.binding, currentList)
            } else if (payloads.contains(UNLIKE)) {
                holder.isLiked = false
                // Removes every entry with the current user's uid, or nothing if there is none.
                list.removeIf { it.uid == preferencesRepository.profileInfo.value!!.userId }
                holder.binding.likeImageView.setImageResource(R.drawable.ic_like)
                decrementLike(holder.binding, currentList)
            }
            // Applies the same three-name rule as the full bind, now to the edited list.
            holder.likesString = if (list.isNotEmpty()) {
                (if (list.size > 3) list.dropLast(list.size - 3) else list).joinToString(", ")
                    .let { if (list.size > 3) "$it..." else it }
            } else ""

            holder.binding.whoLikedTextView.text = holder.likesString
            // An empty text collapses the text and its label; any text shows both.
            if (holder.likesString.isEmpty()) {
                holder.binding.whoLikedTextView.collapse()
                holder.binding.whoLikedLabel.collapse()
            } else {
                holder.binding.whoLikedTextView.show()
                holder.binding.whoLikedLabel.show()
            }
            // Count-only payloads update the number without touching the like icon or the holder's
            // flag.
            if (payloads.contains(INCREMENT_LIKES)) {
                incrementLike(holder.binding, currentList)
            } else if (payloads.contains(DECREMENT_LIKES)) {
                decrementLike(holder.binding, currentList)
            }
        } else if (holder is VideoViewHolder) {
            holder.onBindViewHolder(currentList, position, payloads)
        }
    }

    /**
     * Author action labels, in the order the popup indexes expect: edit at 0, delete at 1.
     */
    private fun getUserOwnedLocalizedMoreActions(context: Context): List<String> {
        return listOf(
            R.string.edit,
            R.string.delete,
        ).map { context.getString(it) }
    }

    /**
     * Non-author action labels, which hold only the complaint entry.
     */
    private fun getLocalizedMoreActions(context: Context): List<String> {
        return listOf(
            R.string.complaint,
        ).map { context.getString(it) }
    }

    /**
     * Fills the fixed parts of a post row. Rows are recycled, so every field is set or reset on
     * each call.
     */
    private fun bind(binding: PostItemBinding, item: GroupPost) = with(binding) {
        item.authorAvatar?.let {
            avatarImageView.loadCircle(it)
        } ?: avatarImageView.load(AppCompatResources.getDrawable(avatarImageView.context, R.mipmap.ic_launcher)!!)
        nameTextView.text = item.authorName
        dateTextView.text = item.date.epochSecondToZonedTime().formatted()
        // The edited marker is hidden first and shown only when dateUpdate is set. In that case
        // the update time replaces the post time.
        correctIcon.hide()
        item.dateUpdate?.let {
            dateTextView.text = it.epochSecondToZonedTime().formatted()
            correctIcon.show()
        }

        // Blank content collapses the text view. Otherwise the view is shown and filled.
        if (item.content.isBlank())
            contentTextView.collapse()
        else {
            contentTextView.show()
            contentTextView.text = item.content
        }

        item.imageUrl?.let {
            contentImageView.loadUrl(
                Uri.parse(it),
                errorImageResId = R.color.color_on_background_variant
            )
        } ?: contentImageView.setImageDrawable(null)

        // The comment icon and its count are shown only when commentPermission is 1.
        commentImageView.isVisible = item.commentPermission == 1
        commentCountTextView.isVisible = item.commentPermission == 1

        likeCountTextView.text = item.likesCount.toString()
        commentCountTextView.text = item.commentsCount.toString()
        online.isVisible = item.online == 1
        likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
    }

    /**
     * Shows the count as it would be once liked, from the stored count and stored like state. With
     * likesCount 10 and isLiked false it shows 11. With isLiked true it shows 10, since the stored
     * count already includes this user.
     */
    private fun incrementLike(binding: PostItemBinding, item: GroupPost) = with(binding) {
        likeCountTextView.text = when (item.isLiked) {
            false -> item.likesCount + 1
            else -> item.likesCount
        }.toString()
    }

    /**
     * Shows the count as it would be once unliked. With likesCount 10 and isLiked true it shows 9.
     * With isLiked false it shows 10.
     */
    private fun decrementLike(binding: PostItemBinding, item: GroupPost) = with(binding) {
        likeCountTextView.text = when (item.isLiked) {
            false -> item.likesCount
            else -> item.likesCount - 1
        }.toString()
    }


    /**
     * String payload keys are passed to notifyItemChanged and matched in the partial bind. LIKE
     * and UNLIKE also set the like state, while the two likes keys change only the count.
     */
    companion object {
        const val POST_URL = "https://social.example/post/"
        const val DECREMENT_LIKES = "dec_likes"
        const val INCREMENT_LIKES = "inc_likes"
        const val LIKE = "like"
        const val UNLIKE = "unlike"
        private const val VIEW_TYPE_POST = 1
        private const val VIEW_TYPE_VIDEO_POST = 2
    }
}
