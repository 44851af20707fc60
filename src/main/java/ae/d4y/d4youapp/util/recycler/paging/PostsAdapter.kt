/*
 * Shows a paged feed of posts in two layouts, video or not, chosen by whether a post has a
 * videoUrl. Text posts are filled by the PostItemBinding.bind extension and get their click
 * handlers in onBindViewHolder. Video posts are handed to VideoViewHolder through a PostActions
 * object. Every user action is reported by postValue on a private SingleLiveEvent, exposed
 * read-only as LiveData, so observers do the real work. A like toggle first changes the holder's
 * own isLiked and likesString, then calls notifyItemChanged with a LIKE or UNLIKE payload, which
 * the payload overload of onBindViewHolder applies to the visible row.
 */
package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.databinding.PostItemBinding
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.loadUrl
import ae.d4y.d4youapp.util.extensions.show
import android.net.Uri
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.VideoPostItemBinding
import ae.d4y.d4youapp.util.PopupBuilder
import ae.d4y.d4youapp.util.SingleLiveEvent
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LiveData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener
import timber.log.Timber

/**
 * Fills every data-driven view of a text post. Views that not every post uses are reset
 * explicitly, so a recycled row never shows the previous post's icon, image or text.
 */
fun PostItemBinding.bind(item: Post) {

    // Avatar
    item.author.imageUrl?.let { avatarImageView.loadCircle(it) } ?: run {
        // Authors without an avatar URL get the launcher icon. The !! throws if that drawable
        // cannot be loaded.
        avatarImageView.load(
            AppCompatResources.getDrawable(
                avatarImageView.context,
                R.mipmap.ic_launcher
            )!!
        )
    }

    // Name
    nameTextView.text = item.author.name

    // Date
    dateTextView.text = item.date.formatted()

    // Update
    correctIcon.hide()
    // An edit date replaces the creation date in the same text view and reveals the correction
    // icon, which was hidden just above for unedited posts.
    item.dateUpdate?.let {
        dateTextView.text = it.formatted()
        correctIcon.show()
    }

    // Group Name

    if (item.author.userPostType != null && item.author.userPostType == PostType.Group.number) {
        // The group label shows only when userPostType equals Group.number (2). A null or any
        // other value collapses it.
        groupTextView.show()
    } else {
        groupTextView.collapse()
    }

    online.visibility = if (item.author.isOnline) View.VISIBLE else View.GONE
    // The comment icon and the comment count are shown or hidden together, both driven by
    // isAllowComment.
    commentImageView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE
    commentCountTextView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE

    // ContentText
    if (item.content.isBlank()) {
        // A blank content string, such as spaces only, collapses the text view instead of leaving
        // an empty gap.
        contentTextView.collapse()
    } else {
        contentTextView.show()
        contentTextView.text = item.content
    }

    // ContentImage
    item.imageUrl?.also {
        val image = Uri.parse(it)
        contentImageView.loadUrl(image, placeholderResId = R.color.color_on_background_variant)
    } ?: run {
        // Clearing the drawable stops a recycled row from showing the last post's picture.
        contentImageView.setImageDrawable(null)
    }

    // Footer
    likeCountTextView.text = item.likesCount.toString()
    commentCountTextView.text = item.commentsCount.toString()
    // The icon follows the server flag here. Like clicks and payload rebinds change it afterwards.
    likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
}

/**
 * Shows likesCount + 1 unless the post was already liked according to the item. The count comes
 * from the unchanged item and is not added to the current text, so for 5 unliked likes repeated
 * calls keep showing 6, and for an already liked post the count stays 5.
 */
fun PostItemBinding.incrementLike(item: Post) {
    var likeCount = item.likesCount

    if (!item.isLiked) {
        likeCount += 1
    }

    likeCountTextView.text = likeCount.toString()
}

/**
 * The mirror of incrementLike: a liked post with 5 likes shows 4, and an unliked post shows its
 * plain count, 5.
 */
fun PostItemBinding.decrementLike(item: Post) {
    var likeCount = item.likesCount

    if (item.isLiked) {
        likeCount -= 1
    }

    likeCountTextView.text = likeCount.toString()
}

class PostsAdapter(private val preferencesRepository: PreferencesRepository)

    : PagingDataAdapter<Post, RecyclerView.ViewHolder>(PostSimpleDiffCallback()) {

    /**
     * Each pair below is a private SingleLiveEvent written with postValue from click handlers, and
     * a public LiveData view of it for observers.
     */
    private val _profileClicks = SingleLiveEvent<ClickedProfilePost>()

    val profileClicks: LiveData<ClickedProfilePost> get() = _profileClicks

    private val _commentClicks = SingleLiveEvent<ClickedPost>()

    val commentClicks: LiveData<ClickedPost> get() = _commentClicks


    private val _likeClicks = SingleLiveEvent<LikedPost>()

    val likeClicks: LiveData<LikedPost> get() = _likeClicks

    private val _videoPlay = SingleLiveEvent<String>()

    val videoPlay: LiveData<String> get() = _videoPlay

    private val _imageClicks = SingleLiveEvent<String>()

    val imageClicks: LiveData<String> get() = _imageClicks

    /**
     * Pairs here hold the post and an adapter position, which lets the observer find the row
     * again.
     */
    private val _deletePostClicked = SingleLiveEvent<Pair<Post, Int>>()
    val deletePostClicked: LiveData<Pair<Post, Int>> get() = _deletePostClicked

    private val _complaintPostClicked = SingleLiveEvent<Pair<Post, Int>>()
    val complaint: LiveData<Pair<Post, Int>> get() = _complaintPostClicked

    private val _likesListClick = SingleLiveEvent<Pair<Post, Int>>()
    val likesListClick: LiveData<Pair<Post, Int>> get() = _likesListClick

    private val _correctClicks = SingleLiveEvent<ClickedPost>()
    val correctClicks: LiveData<ClickedPost> get() = _correctClicks

    /**
     * An unknown view type falls back to the text post layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_POST -> {
                val itemView = PostItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(itemView)
            }
            VIEW_TYPE_VIDEO_POST -> {
                val itemView = VideoPostItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoViewHolder(preferencesRepository, itemView)
            }
            else -> {
                val itemView = PostItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(itemView)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Placeholders, whose getItem is null, get the text post type.
        return if (getItem(position)?.videoUrl != null) {
            VIEW_TYPE_VIDEO_POST
        } else {
            VIEW_TYPE_POST
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null placeholder is not bound, so the row keeps whatever it showed before.
        val item = getItem(position) ?: return
        when (holder) {
            is ViewHolder -> {
                // The holder copies the like state and the names text out of the item, so taps can
                // flip them before the paged list delivers an updated Post.
                holder.isLiked = item.isLiked
                holder.likesString = item.whoLikesNames
                val binding = holder.binding
                binding.bind(item)
                if (holder.likesString.isEmpty()) {
                    binding.whoLikedTextView.collapse()
                    binding.whoLikedLabel.collapse()
                } else {
                    binding.whoLikedTextView.show()
                    binding.whoLikedLabel.show()

                }
                binding.whoLikedTextView.text = holder.likesString

                // Other users' posts get the report icon, and only the user's own posts get the
                // more menu.
                if (item.isUserAuthor){
                    binding.postItemReportImageView.hide()
                }else{
                    binding.postItemReportImageView.show()
                }

                binding.moreImageView.visibility = if (item.isUserAuthor){
                    VISIBLE
                }else{
                    GONE
                }

                binding.postItemReportImageView.setOnClickListener {
                    // The item and position are read again at click time instead of using the post
                    // captured when the row was bound.
                    val currentItem = getItem(holder.absoluteAdapterPosition)
                    if(currentItem != null) {
                        _complaintPostClicked.postValue(
                            currentItem to holder.absoluteAdapterPosition)
                    }
                }

                binding.shareButton.setOnClickListener {
                    // The share link is POST_URL with the post id added to its end.
                    val url = "$POST_URL${item.id}"
                    val context = binding.shareButton.context
                    context.sendShareIntent(url)
                }
                binding.avatarFrame.visibility = if (item.author.isVip) {
                    VISIBLE
                } else {
                    View.INVISIBLE
                }

                // Handles a like tap in order: animate the heart on image posts when liking,
                // report the event, rebuild the likers text locally, flip the holder state, ask
                // for a payload rebind, then update the count, icon and text directly.
                binding.likeArea.setOnClickListener {
                    if (!holder.isLiked && item.imageUrl?.isNotBlank() == true) {
                        binding.imageLike
                            .startAnimation(
                                AnimationUtils.loadAnimation(
                                    binding.imageLike.context, R.anim.like_show_alpha
                                )
                            )
                    }

                    // The third argument is the state after this tap, worked out before the holder
                    // is flipped below.
                    _likeClicks.postValue(LikedPost(item, holder.bindingAdapterPosition, !holder.isLiked))

                    val likesList = item.likesUsers.toMutableList()

                    if (!holder.isLiked) {
                        // The current user is put at the front of the likers. profileInfo must
                        // already hold a value, or the !! throws.
                        likesList.add(0, Post.User(
                            preferencesRepository.profileInfo.value!!.userId,
                            preferencesRepository.profileData.value?.avatar?.smallImageUrl,
                            preferencesRepository.profileInfo.value!!.name,
                            null,
                            false
                        ))
                    } else {
                        likesList.removeIf {
                            // Unliking removes every entry whose id matches the current user.
                            it.id == preferencesRepository.profileInfo.value!!.userId
                        }
                    }

                    // Show at most three names, followed by "..." when there are more
                    val likesString = if (likesList.isNotEmpty()) {
                        // Taking the first three is the same as dropLast(size - 3). With five
                        // likers the text is the string form of the first three joined by ", ",
                        // followed by "...".
                        val destList =
                            if (likesList.size > 3) likesList.dropLast(likesList.size - 3)
                            else likesList

                        var string = destList.joinToString(", ")

                        if (likesList.size > 3) string += "..."

                        string
                    } else ""

                    holder.likesString = likesString
                    holder.isLiked = !holder.isLiked

                    // The payload sends the rebind to the payload overload, which rebuilds the
                    // names from item.likesUsers rather than from the list built here.
                    notifyItemChanged(holder.bindingAdapterPosition, if (holder.isLiked) LIKE else UNLIKE)

                    if (holder.isLiked) {
                        binding.incrementLike(item)
                    } else {
                        binding.decrementLike(item)
                    }

                    binding.likeImageView
                        .setImageResource(
                            if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like
                        )
                    binding.whoLikedTextView.text = holder.likesString
                }
                binding.profileClickArea.setOnClickListener {
                    _profileClicks.postValue(ClickedProfilePost(item.author.id, item.author.userPostType))
                }
                binding.commentImageView.setOnClickListener {
                    // The transition name is set before the event, so the observer gets a view
                    // that already carries it.
                    holder.itemView.transitionName = "transition_post_item"
                    _commentClicks.postValue(ClickedPost(item, binding.root))
                }
                binding.avatarFrame.visibility =
                    if (item.author.isVip) VISIBLE else View.INVISIBLE
                binding.verifyImageView.visibility =
                    if (item.author.isEdgar) VISIBLE else GONE

                binding.whoLikedTextView.setOnClickListener {
                    // These three listeners send the position captured at bind time, not the
                    // position at click time.
                    _likesListClick.postValue(item to position)
                }
                binding.whoLikedLabel.setOnClickListener {
                    _likesListClick.postValue(item to position)
                }
                binding.likeCountTextView.setOnClickListener {
                    _likesListClick.postValue(item to position)
                }

                binding.moreImageView.setOnClickListener {
                    // The menu labels depend on ownership. Index 0 posts an edit event and index 1
                    // a delete event, in the order the owner list uses.
                    val moreMenuActions = if (item.isUserAuthor){
                        getUserOwnedLocalizedMoreActions(binding.root.context)
                    }else{
                        getLocalizedMoreActions(binding.root.context)
                    }
                    val plainListPopUpWindow = PopupBuilder.getPlainListPopUpWindow(binding.root.context,moreMenuActions,binding.moreImageView)

                    plainListPopUpWindow.setOnItemClickListener { _, _, position, _ ->
                        val currentItem = getItem(holder.absoluteAdapterPosition)
                        // If the row's item is gone, nothing is posted, but the popup is still
                        // dismissed.
                        if(currentItem != null) {
                            when(position){
                                0 -> {
                                    _correctClicks.postValue(
                                        ClickedPost(item, holder.itemView))
                                }
                                1 -> {
                                    _deletePostClicked.postValue(
                                        currentItem to holder.absoluteAdapterPosition)
                                }
                            }
                        }
                        plainListPopUpWindow.dismiss()
                    }
                    plainListPopUpWindow.show()
                }

                // Taps on the content image are split into single and double taps. A single tap
                // opens the image, or the comments when there is no image. A double tap toggles
                // the like like the like area does, without rebuilding the likers text itself.
                val doubleClick = DoubleClick(object : DoubleClickListener {
                    override fun onSingleClick(view: View) {

                        if (item.imageUrl != null) {
                            _imageClicks.postValue(item.imageUrl)
                        } else {
                            holder.itemView.transitionName = "transition_post_item"
                            _commentClicks.postValue(ClickedPost(item, holder.itemView))
                        }
                    }

                    override fun onDoubleClick(view: View) {
                        // Uses the position at click time, as the like area does.
                        _likeClicks.postValue(
                            LikedPost(
                                item,
                                holder.bindingAdapterPosition,
                                !holder.isLiked
                            )
                        )

                        holder.isLiked = !holder.isLiked

                        notifyItemChanged(
                            holder.bindingAdapterPosition,
                            if (holder.isLiked) LIKE else UNLIKE
                        )

                        if (holder.isLiked) {
                            binding.incrementLike(item)
                        } else {
                            binding.decrementLike(item)
                        }


                        // Here the animation plays only when the tap leaves the post liked and it
                        // has a non-blank image.
                        if (holder.isLiked && (item.imageUrl?.isNotBlank() == true)) {
                            binding.imageLike
                                .startAnimation(
                                    AnimationUtils.loadAnimation(
                                        binding.imageLike.context, R.anim.like_show_alpha
                                    )
                                )
                        }

                        binding.likeImageView
                            .setImageResource(
                                if (holder.isLiked) R.drawable.ic_liked else R.drawable.ic_like
                            )


                        Timber.tag("PostAdapter")
                            .d(
                                "onDoubleClick absolutely = ${holder.absoluteAdapterPosition}, " +
                                        "binding = ${holder.bindingAdapterPosition}, layout = ${holder.layoutPosition}"
                            )
                    }
                })

                binding.contentImageView.setOnClickListener(doubleClick)
                // A tap anywhere else on the row opens the comments.
                binding.root.setOnClickListener {
                    holder.itemView.transitionName = "transition_post_item"
                    _commentClicks.postValue(ClickedPost(item, holder.itemView))
                }
            }
            is VideoViewHolder -> {

                // VideoViewHolder binds itself. Each callback is forwarded to the same event
                // stream text posts use, and notifyItem is forwarded to notifyItemChanged.
                holder.onBindViewHolder(item, position, object : VideoViewHolder.PostActions {
                    override fun onPostItemReport(post: Post, position: Int) {
                        _complaintPostClicked.postValue(
                            post to position
                        )
                    }

                    override fun onLikeClicked(likedPost: LikedPost) {
                        _likeClicks.postValue(likedPost)
                    }

                    override fun onProfileClicked(clickedProfilePost: ClickedProfilePost) {
                        _profileClicks.postValue(clickedProfilePost)
                    }

                    override fun onCommentClicked(clickedPost: ClickedPost) {
                        _commentClicks.postValue(clickedPost)
                    }

                    override fun onVideoClicked(url: String) {
                        _videoPlay.postValue(url)
                    }

                    override fun onLikesListClicked(pair: Pair<Post, Int>) {
                        _likesListClick.postValue(pair)
                    }

                    override fun onCorrectClicked(clickedPost: ClickedPost) {
                        _correctClicks.postValue(clickedPost)
                    }

                    override fun onDeleteClicked(pair: Pair<Post, Int>) {
                        _deletePostClicked.postValue(pair)
                    }

                    override fun notifyItem(position: Int, payload: Any) {
                        notifyItemChanged(position, payload)
                    }
                })
            }
        }
    }


    /**
     * The library's default three-argument bind calls the full bind, so every payload rebind first
     * resets the row from the item and then applies LIKE or UNLIKE on top of that.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)

        val item = getItem(position) ?: return

        when(holder) {
            is ViewHolder -> {
                val currentList = item.likesUsers.toMutableList()
                if (payloads.contains(LIKE)) {
                    // The current user is added only if not already among the server's likers, so
                    // the name never appears twice.
                    if (!currentList.any { it.id == preferencesRepository.profileInfo.value!!.userId }) {
                        currentList.add(0, Post.User(
                            preferencesRepository.profileInfo.value!!.userId,
                            preferencesRepository.profileData.value?.avatar?.smallImageUrl,
                            preferencesRepository.profileInfo.value!!.name,
                            null,
                            false
                        ))
                    }
                    // isLiked is set outright from the payload rather than flipped, so applying
                    // the same payload twice gives the same result.
                    holder.isLiked = true
                    holder.binding.likeImageView.setImageResource(R.drawable.ic_liked)
                    holder.binding.incrementLike(item)
                } else if (payloads.contains(UNLIKE)) {
                    holder.isLiked = false
                    currentList.removeIf { it.id == preferencesRepository.profileInfo.value!!.userId }
                    holder.binding.likeImageView.setImageResource(R.drawable.ic_like)
                    holder.binding.decrementLike(item)
                }
                // This uses the same three-names-then-"..." rule as the like tap, so both paths
                // produce identical text.
                holder.likesString = if (currentList.isNotEmpty()) {
                    val destList = if (currentList.size > 3) currentList.dropLast(currentList.size - 3) else currentList
                    var string = destList.joinToString(", ")
                    if (currentList.size > 3) string += "..."
                    string
                }
                else ""

                holder.binding.whoLikedTextView.text = holder.likesString
                if (holder.likesString.isEmpty()) {
                    holder.binding.whoLikedTextView.collapse()
                    holder.binding.whoLikedLabel.collapse()
                } else {
                    holder.binding.whoLikedTextView.show()
                    holder.binding.whoLikedLabel.show()
                }

                // These payloads change only the displayed count, not the icon or the likers.
                if (payloads.contains(INCREMENT_LIKES)) {
                    holder.binding.incrementLike(item)
                } else if (payloads.contains(DECREMENT_LIKES)) {
                    holder.binding.decrementLike(item)
                }
            }
            is VideoViewHolder -> {
                holder.onBindViewHolder(item, position, payloads)
            }
        }
    }

    private fun getUserOwnedLocalizedMoreActions(context : Context) : List<String>{
        // The order of these labels must match the indices handled in the popup listener: 0 for
        // edit, 1 for delete.
        return listOf(R.string.edit,R.string.delete).map {
            context.getString(it)
        }
    }

    private fun getLocalizedMoreActions(context : Context) : List<String>{
        return listOf(R.string.complaint).map {
            context.getString(it)
        }
    }


    /**
     * A holder for text posts. isLiked and likesString are per-row state, reset on every full bind
     * and changed by like taps and payloads.
     */
    class ViewHolder

        constructor(
            val binding: PostItemBinding, var isLiked: Boolean = false, var likesString: String = ""
        ) :

        RecyclerView.ViewHolder(binding.root)

    companion object {

        private const val VIEW_TYPE_POST = 1

        private const val VIEW_TYPE_VIDEO_POST = 2

        // Payload markers, checked with payloads.contains, so a match uses string equality.
        const val LIKE = "like"

        const val UNLIKE = "unlike"

        const val DECREMENT_LIKES = "dec_likes"

        const val INCREMENT_LIKES = "inc_likes"

        const val POST_URL = "https://posts.example/post/"


    }
}
