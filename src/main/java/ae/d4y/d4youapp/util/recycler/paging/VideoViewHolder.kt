/*
 * Binds one post with a video, either a feed Post or a GroupPost, into a VideoPostItemBinding row
 * and serves as the row's auto-play player. Each kind has a full bind that fills the views and
 * wires every click to a PostActions or GroupActions callback, plus a payload bind that only
 * refreshes the like state and who-liked text. A like tap flips the holder's isLiked, reports the
 * new state through onLikeClicked and sends "like" or "unlike" through notifyItem, which are the
 * strings the payload binds look for. bindVideo sets up the player, and wantsToPlay tells the
 * auto-play logic whether the player is visible enough.
 */
package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.api.response.GroupPost
import ae.d4y.d4youapp.api.response.LikesUserDetails
import ae.d4y.d4youapp.autovideo.AutoPlayer
import ae.d4y.d4youapp.autovideo.utils.PlayerListener
import ae.d4y.d4youapp.autovideo.utils.Utils
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.VideoPostItemBinding
import ae.d4y.d4youapp.ui.groups.item.GroupClickedPost
import ae.d4y.d4youapp.ui.groups.item.GroupLikedPost
import ae.d4y.d4youapp.util.PopupBuilder
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.epochSecondToZonedTime
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.PlaybackException
import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener

import timber.log.Timber

/**
 * isLiked and likesString are per-holder state that each full bind resets from the post. Like taps
 * and payload binds then change them, so they can differ from the post object until the next full
 * bind.
 */
class VideoViewHolder(
    val preferencesRepository: PreferencesRepository,
    val binding: VideoPostItemBinding,
    var isLiked: Boolean = false,
    var likesString: String = ""
) : RecyclerView.ViewHolder(binding.root), VideoPlayerHolder {

    /**
     * Callbacks for feed posts. The holder only calls these and leaves loading, navigation and
     * persistence to the implementer.
     */
    interface PostActions {
        fun notifyItem(position: Int, any: Any)
        fun onCommentClicked(clickedPost: ClickedPost)
        fun onCorrectClicked(clickedPost: ClickedPost)
        fun onDeleteClicked(pair: Pair<Post, Int>)
        fun onLikeClicked(likedPost: LikedPost)
        fun onLikesListClicked(pair: Pair<Post, Int>)
        fun onPostItemReport(post: Post, position: Int)
        fun onProfileClicked(clickedProfilePost: ClickedProfilePost)
        fun onVideoClicked(url: String)
    }

    /**
     * Same set of callbacks for group posts, except that the profile tap passes only the author id
     * instead of a ClickedProfilePost.
     */
    interface GroupActions {
        fun notifyItem(position: Int, any: Any)
        fun onCommentClicked(clickedPost: GroupClickedPost)
        fun onCorrectClicked(clickedPost: GroupClickedPost)
        fun onDeleteClicked(pair: Pair<GroupPost, Int>)
        fun onLikeClicked(likedPost: GroupLikedPost)
        fun onLikesListClicked(pair: Pair<GroupPost, Int>)
        fun onPostItemReport(post: GroupPost, position: Int)
        fun onProfileClicked(clickedProfilePost: Long)
        fun onVideoClicked(url: String)
    }

    override val playerView: AutoPlayer
        get() = binding.exoPlayer

    /**
     * Returns true once Utils.visibleAreaOffset, measured for the player inside its parent,
     * reaches 0.6. Below that value the holder does not ask to play.
     */
    override fun wantsToPlay(): Boolean {
        return Utils.visibleAreaOffset(binding.exoPlayer, itemView.parent) >= 0.6
    }

    /**
     * Full bind for a feed post. It sets the holder state first, then fills the static views
     * through bind, then installs every listener. Each listener captures innerPost and, in most
     * cases, the bind-time position, so it must be rebound whenever the item changes.
     */
    fun onBindViewHolder(
        innerPost: Post, position: Int, actions: PostActions
    ) {
        isLiked = innerPost.isLiked
        likesString = innerPost.whoLikesNames


        bind(binding, innerPost)

        // On this path likesString is the post's whoLikesNames as given. Only an empty string
        // hides the text and its label.
        if (likesString.isEmpty()) {
            binding.whoLikedTextView.collapse()
            binding.whoLikedLabel.collapse()
        } else {
            binding.whoLikedTextView.show()
            binding.whoLikedLabel.show()
        }

        // INVISIBLE rather than GONE, so the frame keeps its layout space for non-VIP authors.
        binding.avatarFrame.visibility = if (innerPost.author.isVip) View.VISIBLE else View.INVISIBLE
        binding.whoLikedTextView.text = likesString

        // The report icon and the more menu are exclusive: an author sees only the more menu, and
        // anyone else sees only the report icon.
        if (innerPost.isUserAuthor) binding.postItemReportImageView.hide()
        else binding.postItemReportImageView.show()

        binding.moreImageView.visibility = if (innerPost.isUserAuthor) View.VISIBLE else View.GONE

        // Passes the position captured at bind time, not the current adapter position.
        binding.postItemReportImageView.setOnClickListener {
            actions.onPostItemReport(innerPost, position)
        }

        binding.shareButton.setOnClickListener {
            val url = "https://social.example/post/${innerPost.id}"
            binding.shareButton.context.sendShareIntent(url)
        }

        // The animation plays only when the post goes from unliked to liked and the post has a
        // non-blank imageUrl. The callback receives !isLiked, which is the target state, before
        // the flag itself is flipped.
        binding.likeArea.setOnClickListener { _ ->
            if (!isLiked) {
                if (!innerPost.imageUrl.isNullOrBlank()) binding.imageLike.startAnimation(
                    AnimationUtils.loadAnimation(binding.imageLike.context, R.anim.like_show_alpha)
                )
            }
            actions.onLikeClicked(LikedPost(innerPost, bindingAdapterPosition, !isLiked))
            // Works on a copy, so the post's own likesUsers list is not changed here. The branch
            // below reads isLiked before it is toggled, so it still sees the old state.
            val likesUsers = innerPost.likesUsers.toMutableList()

            if (!isLiked) {
                // When liking, the current user is put at index 0. This needs profileInfo to hold
                // a value, because the !! throws a NullPointerException otherwise.
                likesUsers.add(
                    0, Post.User(
                        preferencesRepository.profileInfo.value!!.userId,
                        preferencesRepository.profileData.value?.avatar?.smallImageUrl,
                        preferencesRepository.profileInfo.value!!.name,
                        null,
                        false
                    )
                )
            } else {
                // When unliking, every entry whose id matches the current user is removed,
                // including any duplicates.
                likesUsers.removeIf {
                    it.id == preferencesRepository.profileInfo.value!!.userId
                }
            }

            // Keeps the first three users and adds "..." when there are more. For example, five
            // users gives dropLast(2), so the first three are joined with ", " and followed by
            // "...". An empty list gives "".
            likesString = if (likesUsers.isNotEmpty()) {
                var users = if (likesUsers.size > 3) likesUsers.dropLast(likesUsers.size - 3) else likesUsers
                val result = users.joinToString(", ")
                if (likesUsers.size > 3) result + "..."
                else result
            } else ""

            // update UI immediately
            val newLiked = !isLiked
            isLiked = newLiked
            // The position is read at tap time, not captured at bind time.
            val currentPosition = bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                actions.notifyItem(currentPosition, if (isLiked) "like" else "unlike")
            }

            // recalculate counts after toggle
            if (isLiked) {
                // These set the count text from the post's bound likesCount and isLiked, not from
                // the holder flag. See incrementLike for the numbers.
                incrementLike(binding, innerPost)
            } else {
                decrementLike(binding, innerPost)
            }

            // update icon
            binding.likeImageView.setImageResource(if (isLiked) R.drawable.ic_liked else R.drawable.ic_like)
            // Only the text is updated here. The visibility of the who-liked views stays as the
            // last bind set it.
            binding.whoLikedTextView.text = likesString
        }

        binding.profileClickArea.setOnClickListener {
            actions.onProfileClicked(
                ClickedProfilePost(
                    innerPost.author.id,
                    innerPost.author.userPostType
                )
            )
        }

        binding.commentImageView.setOnClickListener {
            // The transition name is set before the callback runs, so the view handed to
            // onCommentClicked already carries it.
            this.itemView.transitionName = "transition_post_item"
            actions.onCommentClicked(ClickedPost(innerPost, binding.root))
        }

        binding.verifyImageView.visibility = if (innerPost.author.isEdgar) View.VISIBLE else View.GONE

        // Runs after the other setup. When videoUrl is null, the player views are collapsed
        // instead.
        bindVideo(innerPost.videoUrl) { actions.onVideoClicked(it) }

        binding.whoLikedTextView.setOnClickListener {
            actions.onLikesListClicked(innerPost to position)
        }
        binding.whoLikedLabel.setOnClickListener {
            actions.onLikesListClicked(innerPost to position)
        }
        binding.likeCountTextView.setOnClickListener {
            actions.onLikesListClicked(innerPost to position)
        }
        binding.moreImageView.setOnClickListener { click ->
            val strings = if (innerPost.isUserAuthor) getUserOwnedLocalizedMoreActions(binding.root.context)
            else getLocalizedMoreActions(binding.root.context)

            val window = PopupBuilder.getPlainListPopUpWindow(binding.root.context, strings, binding.moreImageView)
            // The index order must match getUserOwnedLocalizedMoreActions: 0 is edit, which calls
            // onCorrectClicked, and 1 is delete. Any other index only dismisses the window.
            window.setOnItemClickListener { _, _, i, _ ->
                when (i) {
                    0 -> actions.onCorrectClicked(ClickedPost(innerPost, itemView))
                    1 -> actions.onDeleteClicked(innerPost to position)
                }
                window.dismiss()
            }
            window.show()
        }

        // DoubleClick separates single taps from double taps on the player. A single tap opens the
        // comments, and a double tap toggles the like.
        val clickListener: DoubleClick = DoubleClick(
            object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                    this@VideoViewHolder.itemView.transitionName = "transition_post_item"
                    actions.onCommentClicked(ClickedPost(innerPost, this@VideoViewHolder.itemView))
                }

                override fun onDoubleClick(view: View) {
                    // Same toggle as the like area, except that the like-users list and
                    // likesString are not rebuilt here. They are left to the payload bind that
                    // notifyItem triggers.
                    actions.onLikeClicked(LikedPost(innerPost, bindingAdapterPosition, !isLiked))
                    // recalculate counts after toggle and notifyItem(position)
                    val newLiked = !isLiked
                    isLiked = newLiked
                    actions.notifyItem(bindingAdapterPosition, if (isLiked) "like" else "unlike")

                    if (isLiked) incrementLike(binding, innerPost)
                    else decrementLike(binding, innerPost)

                    if (isLiked) {
                        if (!innerPost.imageUrl.isNullOrBlank()) {
                            binding.imageLike.startAnimation(
                                AnimationUtils.loadAnimation(
                                    binding.imageLike.context, R.anim.like_show_alpha
                                )
                            )
                        }
                    }

                    // update icon
                    binding.likeImageView.setImageResource(if (isLiked) R.drawable.ic_liked else R.drawable.ic_like)

                    Timber.tag("PostAdapter")
                        .d("onDoubleClick absolutely = $absoluteAdapterPosition, binding = $bindingAdapterPosition, layout = $layoutPosition")
                }
            }
        )
        // The player gets the DoubleClick listener, and the root below opens the comments on a
        // plain tap.
        binding.exoPlayer.setOnClickListener(clickListener)

        binding.root.setOnClickListener {
            this.itemView.transitionName = "transition_post_item"
            actions.onCommentClicked(ClickedPost(innerPost, this.itemView))
        }
    }

    /**
     * Partial bind for a feed post. It starts from a copy of the post's likesUsers and adjusts it
     * by payload. "like" takes priority over "unlike" because of the else-if. The inc_likes and
     * dec_likes payloads are checked on their own afterwards.
     */
    fun onBindViewHolder(innerPost: Post, position: Int, payloads: MutableList<Any>) {
        val likesUsers = innerPost.likesUsers.toMutableList()

        // update data from notification
        if (payloads.contains("like")) {
            // if itself not added to likes users list manually add info about this like user
            if (likesUsers.firstOrNull { it.id == preferencesRepository.profileInfo.value!!.userId } == null) {
                // Adds the current user only if absent, so a list that already includes them is
                // not duplicated. The !! requires profileInfo to be loaded.
                likesUsers.add(
                    0, Post.User(
                        preferencesRepository.profileInfo.value!!.userId,
                        preferencesRepository.profileData.value?.avatar?.smallImageUrl,
                        preferencesRepository.profileInfo.value!!.name,
                        null,
                        false
                    )
                )
            }

            // mark as liked and increase the like count
            isLiked = true
            binding.likeImageView.setImageResource(R.drawable.ic_liked)
            incrementLike(binding, innerPost)
        } else if (payloads.contains("unlike")) {
            // manually remove like user from like users list
            isLiked = false
            // Removes every entry matching the current user's id. If none match, the list is
            // unchanged.
            likesUsers.removeIf {
                it.id == preferencesRepository.profileInfo.value!!.userId
            }

            // mark as not liked and decrease the like count
            binding.likeImageView.setImageResource(R.drawable.ic_like)
            decrementLike(binding, innerPost)
        }

        // Same rule as the full bind: the first three entries, then "..." when the size is above
        // three. Unlike the full bind, visibility is updated right after.
        likesString = if (likesUsers.isNotEmpty()) {
            val users = if (likesUsers.size > 3) likesUsers.dropLast(likesUsers.size - 3) else likesUsers
            val result = users.joinToString(", ")
            if (likesUsers.size > 3) result + "..."
            else result
        } else {
            ""
        }
        binding.whoLikedTextView.text = likesString
        if (likesString.isEmpty()) {
            binding.whoLikedTextView.collapse()
            binding.whoLikedLabel.collapse()
        } else {
            binding.whoLikedTextView.show()
            binding.whoLikedLabel.show()
        }

        when {
            // Setting the text from the bound post is idempotent. Running incrementLike again
            // after a "like" payload gives the same text rather than adding a second time.
            payloads.contains("inc_likes") -> incrementLike(binding, innerPost)
            payloads.contains("dec_likes") -> decrementLike(binding, innerPost)
        }

    }

    /**
     * Group version of the payload bind. It differs in matching users by uid and in building
     * LikesUserDetails as (name, userId, small avatar).
     */
    fun onBindViewHolder(
        innerPost: GroupPost, position: Int, payloads: MutableList<Any>
    ) {
        // A null likesUser is treated as an empty list, so the who-liked views are collapsed.
        val likesUsers = innerPost.likesUser?.toMutableList() ?: mutableListOf()

        // update data from notification
        if (payloads.contains("like")) {
            // if itself not added to likes users list manually add info about this like user
            if (likesUsers.firstOrNull { it.uid == preferencesRepository.profileInfo.value!!.userId } == null) {
                likesUsers.add(
                    0, LikesUserDetails(
                        preferencesRepository.profileInfo.value!!.name,
                        preferencesRepository.profileInfo.value!!.userId,
                        preferencesRepository.profileData.value?.avatar?.smallImageUrl
                    )
                )
            }

            // mark as liked and increase the like count
            isLiked = true
            binding.likeImageView.setImageResource(R.drawable.ic_liked)
            incrementLike(binding, innerPost)
        } else if (payloads.contains("unlike")) {
            // manually remove like user from like users list
            isLiked = false
            likesUsers.removeIf {
                it.uid == preferencesRepository.profileInfo.value!!.userId
            }

            // mark as not liked and decrease the like count
            binding.likeImageView.setImageResource(R.drawable.ic_like)
            decrementLike(binding, innerPost)
        }

        likesString = if (likesUsers.isNotEmpty()) {
            val users = if (likesUsers.size > 3) likesUsers.dropLast(likesUsers.size - 3) else likesUsers
            val result = users.joinToString(", ")
            if (likesUsers.size > 3) result + "..."
            else result
        } else {
            ""
        }
        binding.whoLikedTextView.text = likesString
        if (likesString.isEmpty()) {
            binding.whoLikedTextView.collapse()
            binding.whoLikedLabel.collapse()
        } else {
            binding.whoLikedTextView.show()
            binding.whoLikedLabel.show()
        }

        when {
            payloads.contains("inc_likes") -> incrementLike(binding, innerPost)
            payloads.contains("dec_likes") -> decrementLike(binding, innerPost)
        }

    }

    /**
     * Fills the views that do not depend on holder state for a feed post. It resets correctIcon
     * and visibilities on every call, so a recycled row does not keep the previous post's state.
     */
    private fun bind(binding: VideoPostItemBinding, item: Post) {
        // With an author imageUrl the avatar loads as a circle. Without one, the launcher icon is
        // loaded instead.
        item.author.imageUrl?.let { imageUrl ->
            binding.avatarImageView.loadCircle(imageUrl)
        } ?: binding.avatarImageView.load(AppCompatResources.getDrawable(binding.avatarImageView.context, R.mipmap.ic_launcher)!!)

        binding.nameTextView.text = item.author.name
        binding.dateTextView.text = item.date.formatted()
        binding.correctIcon.hide()
        // When dateUpdate is set, it replaces the creation date and correctIcon is shown.
        // Otherwise the icon stays hidden from the reset above.
        item.dateUpdate?.let { dateUpdate ->
            binding.dateTextView.text = dateUpdate.formatted()
            binding.correctIcon.show()
        }

        // The group label is shown only when the author's userPostType equals
        // PostType.Group.number.
        if (item.author.userPostType != PostType.Group.number) {
            binding.groupTextView.collapse()
        } else {
            binding.groupTextView.show()
        }
        binding.online.visibility = if (item.author.isOnline) View.VISIBLE else View.GONE
        // The comment icon and the comment count both follow isAllowComment.
        binding.commentImageView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE
        binding.commentCountTextView.visibility = if (item.isAllowComment) View.VISIBLE else View.GONE
        if (item.content.isNullOrBlank()) {
            binding.contentTextView.collapse()
        } else {
            binding.contentTextView.show()
            binding.contentTextView.text = item.content
        }

        // This count text is later overwritten by incrementLike and decrementLike. Those derive
        // their value from the same likesCount.
        binding.likeCountTextView.text = item.likesCount.toString()
        binding.commentCountTextView.text = item.commentsCount.toString()
        binding.likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
    }

    /**
     * Full bind for a group post. It computes likesString from likesUser, using the first three
     * names plus "..." beyond that, instead of taking a prepared string. The listeners mirror the
     * feed version, but the single tap on the player does nothing.
     */
    fun onBindViewHolder(
        post: GroupPost, position: Int, actions: GroupActions
    ) {
        isLiked = post.isLiked
        val likesUsers = post.likesUser
        likesString = if (!likesUsers.isNullOrEmpty()) {
            val users = if (likesUsers.size > 3) likesUsers.dropLast(likesUsers.size - 3) else likesUsers
            val result = users.joinToString(", ")
            if (likesUsers.size > 3) result + "..."
            else result
        } else {
            ""
        }

        bind(binding, post)

        if (post.isUserAuthor) {
            binding.postItemReportImageView.hide()
        } else
            binding.postItemReportImageView.show()

        binding.moreImageView.visibility = if (post.isUserAuthor) View.VISIBLE else View.GONE

        binding.postItemReportImageView.setOnClickListener {
            actions.onPostItemReport(post, position)
        }

        binding.shareButton.setOnClickListener {
            val url = "https://social.example/post/${post.id}"
            binding.shareButton.context.sendShareIntent(url)
        }

        binding.likeArea.setOnClickListener { _ ->
            if (!isLiked) {
                if (!post.imageUrl.isNullOrBlank()) binding.imageLike.startAnimation(
                    AnimationUtils.loadAnimation(binding.imageLike.context, R.anim.like_show_alpha)
                )
            }
            // Reports the target state before flipping. Unlike the feed version, neither the likes
            // list nor likesString is rebuilt here.
            actions.onLikeClicked(GroupLikedPost(post, bindingAdapterPosition, !isLiked))
            // update UI immediately
            isLiked = !isLiked
            // Sends the like payload only while the holder is still attached to an adapter
            // position.
            val currentPosition = bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                actions.notifyItem(currentPosition, if (isLiked) "like" else "unlike")
            }

            // recalculate counts after toggle
            if (isLiked) {
                incrementLike(binding, post)
            } else {
                decrementLike(binding, post)
            }

            // update icon
            binding.likeImageView.setImageResource(if (isLiked) R.drawable.ic_liked else R.drawable.ic_like)
        }

        binding.profileClickArea.setOnClickListener {
            actions.onProfileClicked(post.authorId)
        }

        binding.commentImageView.setOnClickListener {
            this.itemView.transitionName = "transition_post_item"
            actions.onCommentClicked(GroupClickedPost(post, binding.root))
        }

        binding.whoLikedTextView.setOnClickListener {
            actions.onLikesListClicked(post to position)
        }
        binding.whoLikedLabel.setOnClickListener {
            actions.onLikesListClicked(post to position)
        }
        binding.likeCountTextView.setOnClickListener {
            actions.onLikesListClicked(post to position)
        }

        bindVideo(post.videoUrl) { actions.onVideoClicked(it) }

        binding.moreImageView.setOnClickListener { click ->
            val strings =
                if (post.isUserAuthor) getUserOwnedLocalizedMoreActions(binding.root.context)
                else getLocalizedMoreActions(binding.root.context)

            val window = PopupBuilder.getPlainListPopUpWindow(
                binding.root.context, strings, binding.moreImageView
            )
            window.setOnItemClickListener { _, _, i, _ ->
                when (i) {
                    0 -> actions.onCorrectClicked(GroupClickedPost(post, itemView))
                    // Delete passes absoluteAdapterPosition read at tap time, while report and
                    // likes-list pass the bind-time position.
                    1 -> actions.onDeleteClicked(post to absoluteAdapterPosition)
                }
                window.dismiss()
            }
            window.show()
        }

        // show who liked info, falling back to the post's likes list
        val likesUsersString = likesString
        // A blank likesString comes only from a null or empty likesUser. In that case the
        // who-liked views collapse, and otherwise the same first-three text is shown.
        if (likesUsersString.isNullOrBlank()) {
            val likes = post.likesUser
            if (likes.isNullOrEmpty()) {
                binding.whoLikedTextView.collapse()
                binding.whoLikedLabel.collapse()
            } else {
                binding.whoLikedTextView.show()
                binding.whoLikedLabel.show()
                val users = if (likes.size > 3) likes.dropLast(likes.size - 3) else likes
                val result = users.joinToString(", ")
                binding.whoLikedTextView.text = if (likes.size > 3) {
                    result + "..."
                } else result
            }
        } else binding.whoLikedTextView.text = likesUsersString

        val clickListener = DoubleClick(
            object : DoubleClickListener {
                // Left empty, so on a group post a single tap on the player triggers nothing.
                // Plain taps elsewhere on the row reach the root listener below.
                override fun onSingleClick(view: View) {
                }

                override fun onDoubleClick(view: View) {
                    actions.onLikeClicked(GroupLikedPost(post, bindingAdapterPosition, !isLiked))
                    // recalculate counts after toggle and notifyItem(position)
                    isLiked = !isLiked
                    actions.notifyItem(bindingAdapterPosition, if (isLiked) "like" else "unlike")

                    if (isLiked) incrementLike(binding, post)
                    else decrementLike(binding, post)

                    if (isLiked) {
                        if (!post.imageUrl.isNullOrBlank()) {
                            binding.imageLike.startAnimation(
                                AnimationUtils.loadAnimation(
                                    binding.imageLike.context, R.anim.like_show_alpha
                                )
                            )
                        }
                    }

                    // update icon
                    binding.likeImageView.setImageResource(if (isLiked) R.drawable.ic_liked else R.drawable.ic_like)

                    Timber.tag("PostAdapter")
                        .d("onDoubleClick absolutely = $absoluteAdapterPosition, binding = $bindingAdapterPosition, layout = $layoutPosition")

                }
            })

        // isEdgar is an Int flag here. Only the value 1 shows the badge.
        binding.verifyImageView.visibility = if (post.isEdgar == 1) View.VISIBLE else View.GONE

        binding.exoPlayer.setOnClickListener(clickListener)

        binding.root.setOnClickListener {
            this.itemView.transitionName = "transition_post_item"
            actions.onCommentClicked(GroupClickedPost(post, this.itemView))
        }
    }

    /**
     * For a non-null url, it shows the player, mute controls and placeholder, hands the url to the
     * player and ties the placeholder and icon to player events. For a null url, it collapses
     * those views, so a recycled row that played a video does not show stale controls.
     */
    private fun bindVideo(url: String?, onVideoClicked: (String) -> Unit) {
        val binding = binding
        if (url != null) {
            binding.placeholderPlayer.show()
            binding.muteCheckbox.show()
            binding.muteCheckboxCard.show()
            binding.videoIcon.collapse()
            binding.exoPlayer.show()
            // Glide loads the video url itself into the placeholder image, which is shown until
            // playback starts.
            Glide.with(binding.root.context).load(url).into(binding.placeholderPlayer)
            // The shared VideoState.isMute is applied before the new listener is attached. The
            // check change therefore reaches whichever listener an earlier bind left on this
            // checkbox.
            binding.muteCheckbox.isChecked = VideoState.isMute
            binding.exoPlayer.setUrl(url)
            binding.exoPlayer.setAnimationTime(500)
            binding.muteCheckbox.setOnCheckedChangeListener { _, isChecked ->
                binding.exoPlayer.setMute(isChecked)
            }
            binding.exoPlayer.setPlaceholderView(binding.placeholderPlayer)
            // Start and pause hide the placeholder, stop shows it again, and ready shows the video
            // icon. Each of them syncs the mute box with the player, falling back to checked.
            binding.exoPlayer.setPlayerListener(object : PlayerListener {
                override fun onPlayerStart() {
                    super.onPlayerStart()
                    binding.muteCheckbox?.isChecked = binding.exoPlayer?.isMute() ?: true
                    binding.placeholderPlayer?.hide()
                    binding.videoIcon?.hide()
                }

                override fun onPlayerPause() {
                    super.onPlayerPause()
                    binding.muteCheckbox?.isChecked = binding.exoPlayer?.isMute() ?: true
                    binding.placeholderPlayer?.hide()
                    binding.videoIcon?.hide()
                }

                override fun onPlayerReady() {
                    super.onPlayerReady()
                    binding.videoIcon?.show()
                    binding.muteCheckbox?.isChecked = binding.exoPlayer?.isMute() ?: true
                }

                override fun onPlayerStop() {
                    super.onPlayerStop()
                    binding.muteCheckbox?.isChecked = binding.exoPlayer?.isMute() ?: true
                    binding.placeholderPlayer?.show()
                    binding.videoIcon?.hide()
                }

                override fun onPlayerBuffering(isBuffering: Boolean) {
                    super.onPlayerBuffering(isBuffering)
                }

                override fun onPlayerProgress(position: Long) {
                    super.onPlayerProgress(position)
                }

                override fun onPlayerToggleControllerVisible(isVisible: Boolean) {
                    super.onPlayerToggleControllerVisible(isVisible)
                }

                override fun onPlayerError(error: PlaybackException?) {
                    super.onPlayerError(error)
                }
            })
        } else {
            // videoIcon is not touched on this path. It keeps whatever state the earlier code gave
            // it.
            binding.muteCheckbox.collapse()
            binding.muteCheckboxCard.collapse()
            binding.exoPlayer.collapse()
            binding.placeholderPlayer.collapse()
        }
    }

    /**
     * The result depends only on the bound post. With likesCount 5 and isLiked false the text
     * becomes 6. With isLiked true it stays 5, since that count already includes the user.
     */
    private fun incrementLike(binding: VideoPostItemBinding, innerPost: Post) {
        binding.likeCountTextView.text =
            if (!innerPost.isLiked) innerPost.likesCount.plus(1).toString() else innerPost.likesCount.toString()
    }

    /**
     * With likesCount 5 and isLiked true the text becomes 4. With isLiked false it stays 5.
     * Together with incrementLike, a toggle always shows either the original count or the count
     * shifted by one.
     */
    private fun decrementLike(binding: VideoPostItemBinding, innerPost: Post) {
        binding.likeCountTextView.text =
            if (innerPost.isLiked) innerPost.likesCount.minus(1).toString() else innerPost.likesCount.toString()
    }

    /**
     * Group counterpart of bind. The flags are Ints, so only the value 1 enables comments or the
     * online dot. The group label is not touched here.
     */
    private fun bind(binding: VideoPostItemBinding, item: GroupPost) {
        item.authorAvatar?.let { imageUrl ->
            binding.avatarImageView.loadCircle(imageUrl)
        } ?: binding.avatarImageView.load(AppCompatResources.getDrawable(binding.avatarImageView.context, R.mipmap.ic_launcher)!!)
        binding.nameTextView.text = item.authorName
        // The date and dateUpdate are run through epochSecondToZonedTime before formatting, unlike
        // the feed bind, which formats its dates directly.
        binding.dateTextView.text = item.date.epochSecondToZonedTime().formatted()
        binding.correctIcon.hide()
        item.dateUpdate?.let { dateUpdate ->
            binding.dateTextView.text = dateUpdate.epochSecondToZonedTime().formatted()
            binding.correctIcon.show()
        }
        if (item.content.isNullOrBlank()) {
            binding.contentTextView.collapse()
        } else {
            binding.contentTextView.show()
            binding.contentTextView.text = item.content
        }
        binding.commentImageView.visibility = if (item.commentPermission == 1) View.VISIBLE else View.GONE
        binding.commentCountTextView.visibility = if (item.commentPermission == 1) View.VISIBLE else View.GONE
        binding.likeCountTextView.text = item.likesCount.toString()
        binding.commentCountTextView.text = item.commentsCount.toString()
        binding.online.visibility = if (item.online == 1) View.VISIBLE else View.GONE
        binding.likeImageView.setImageResource(if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like)
    }

    /**
     * Same derivation as the feed version, using the group post's likesCount and isLiked.
     */
    private fun incrementLike(binding: VideoPostItemBinding, innerPost: GroupPost) {
        binding.likeCountTextView.text =
            if (!innerPost.isLiked) innerPost.likesCount.plus(1).toString() else innerPost.likesCount.toString()
    }

    private fun decrementLike(binding: VideoPostItemBinding, innerPost: GroupPost) {
        binding.likeCountTextView.text =
            if (innerPost.isLiked) innerPost.likesCount.minus(1).toString() else innerPost.likesCount.toString()
    }

    /**
     * The order defines the popup indices: 0 is edit and 1 is delete, as the more-menu handlers
     * expect.
     */
    private fun getUserOwnedLocalizedMoreActions(context: Context): List<String> {
        return listOf(
            R.string.edit, R.string.delete
        ).map { context.getString(it) }
    }

    /**
     * A single entry at index 0. The popup handler maps index 0 to onCorrectClicked.
     */
    private fun getLocalizedMoreActions(context: Context): List<String> {
        return listOf(
            R.string.complaint
        ).map { context.getString(it) }
    }
}
