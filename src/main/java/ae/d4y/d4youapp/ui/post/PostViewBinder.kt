/*
 * Binds a Post to the post_item_with_video layout for a renderer-based RecyclerView adapter,
 * filling author, text, media and stats views and wiring each click to one of the constructor's
 * callbacks. All work happens in the lambda passed to ViewRenderer, which runs the full bind on
 * every call and then applies extra effects when the LIKE, UNLIKE or UPDATE_COMMENT_COUNT payloads
 * are present. Video posts configure the exoPlayer view with a PlayerListener that toggles the
 * placeholder, video icon and mute checkbox as playback changes, starting from the shared mute
 * flag in VideoState. One DoubleClick handler opens media on a single tap and likes the post on a
 * double tap.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.autovideo.utils.PlayerListener
import ae.d4y.d4youapp.databinding.PostItemWithVideoBinding
import ae.d4y.d4youapp.util.PopupBuilder
import ae.d4y.d4youapp.util.extensions.clear
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.formatted
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.loadCircle
import ae.d4y.d4youapp.util.extensions.sendShareIntent
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.util.recycler.paging.VideoState

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.bumptech.glide.Glide
import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer
import com.pedromassango.doubleclick.DoubleClick
import com.pedromassango.doubleclick.DoubleClickListener

/**
 * The callbacks are captured by the bind lambda and the class holds no other state, so one
 * instance can render every Post row.
 */
class PostViewBinder(
    onPostLike: (Post) -> Unit,
    onPostDelete: (Post) -> Unit,
    onPostComplaint: (Post) -> Unit,
    onProfileClick: (Long) -> Unit,
    onPostEdit: (Post) -> Unit,
    onVideoClick: (String) -> Unit,
    onLikesCLick: (Post) -> Unit,
    onImageClick: (String) -> Unit,
) : ViewRenderer<Post, DefaultViewFinder>(
    R.layout.post_item_with_video,
    Post::class.java,
    { item, finder, payloads ->

        PostItemWithVideoBinding.bind(finder.getRootView()).apply {

            // Is online
            online.isVisible = item.author.isOnline

            // Load avatar
            item.author.imageUrl?.let { avatarImageView.loadCircle(it) } ?: run {
                // When the author has no image URL, the launcher icon is shown instead; the
                // non-null assertion throws if that resource cannot be resolved as a drawable.
                avatarImageView.load(
                    AppCompatResources.getDrawable(avatarImageView.context, R.mipmap.ic_launcher)!!
                )
            }

            // Name
            nameTextView.text = item.author.name

            // Date
            dateTextView.text = item.date.formatted()

            // Content
            if (item.content.isBlank()) {
                contentTextView.collapse()
            } else {
                contentTextView.show()
                contentTextView.text = item.content
            }

            // isInvisible keeps the VIP frame's layout space for non-VIP authors, so the avatar
            // does not shift between rows.
            avatarFrame.isInvisible = !item.author.isVip

            // Complaint button
            if (item.isUserAuthor) postItemReportImageView.hide() else postItemReportImageView.show()
            // The listener is set even when the report icon is hidden, so a recycled view always
            // replaces the previous row's handler.
            postItemReportImageView.setOnClickListener {
                onPostComplaint(item)
            }

            val videoUrl = item.videoUrl

            // Video
            if (videoUrl != null) {
                placeholderPlayer.show()
                muteCheckbox.show()
                muteCheckboxCard.show()
                exoPlayer.show()
                videoIcon.collapse()
                // The checkbox starts from the shared VideoState.isMute, and later user toggles
                // write straight to exoPlayer.isMute.
                VideoState.let {
                    Glide.with(root.context).load(videoUrl).into(placeholderPlayer)
                    muteCheckbox.isChecked = VideoState.isMute
                    exoPlayer.url = videoUrl
                    exoPlayer.animationTime = 500
                    muteCheckbox.setOnCheckedChangeListener { _, isChecked ->
                        exoPlayer.isMute = isChecked
                    }
                    exoPlayer.placeholderView = placeholderPlayer
                    // Each callback resyncs the checkbox from the player and treats a missing
                    // player as muted. Ready shows the video icon, start and pause hide the
                    // placeholder and icon, and stop brings the placeholder back.
                    exoPlayer.playerListener = object : PlayerListener {
                        override fun onPlayerReady() {
                            super.onPlayerReady()
                            videoIcon?.show()
                            muteCheckbox?.isChecked = exoPlayer?.isMute ?: true
                        }

                        override fun onPlayerStart() {
                            super.onPlayerStart()
                            muteCheckbox?.isChecked = exoPlayer?.isMute ?: true
                            placeholderPlayer?.hide()
                            videoIcon?.hide()
                        }

                        override fun onPlayerPause() {
                            super.onPlayerPause()
                            muteCheckbox?.isChecked = exoPlayer?.isMute ?: true
                            placeholderPlayer?.hide()
                            videoIcon?.hide()
                        }

                        override fun onPlayerStop() {
                            super.onPlayerStop()
                            muteCheckbox?.isChecked = exoPlayer?.isMute ?: true
                            placeholderPlayer?.show()
                            videoIcon?.hide()
                        }
                    }
                }
            } else {
                // Every player view is collapsed for posts without video, because a recycled view
                // may still show them from an earlier video post.
                videoIcon.collapse()
                muteCheckbox.collapse()
                muteCheckboxCard.collapse()
                exoPlayer.collapse()
                placeholderPlayer.collapse()
            }

            // Media
            item.imageUrl?.let { contentImageView.load(it) } ?: contentImageView.clear()

            // A single tap calls onImageClick and onVideoClick for whichever URLs exist, so a post
            // with both fires both. A double tap calls onPostLike.
            val click = DoubleClick(object : DoubleClickListener {
                override fun onSingleClick(view: View) {
                    item.imageUrl?.let { onImageClick(it) }
                    item.videoUrl?.let { onVideoClick(it) }
                }

                override fun onDoubleClick(view: View) {
                    onPostLike(item)
                }
            })

            shareButton.setOnClickListener {
                shareButton.context.sendShareIntent("https://app.example/post/${item.id}")
            }

            // Only one view gets the tap handler: the image for non-video posts, the player for
            // video posts. Clearing the image listener keeps a recycled image from holding an old
            // handler.
            if (item.videoUrl == null) {
                contentImageView.setOnClickListener(click)
            } else {
                contentImageView.setOnClickListener(null)
                exoPlayer.setOnClickListener(click)
            }

            // Stats
            likeCountTextView.text = item.likesCount.toString()
            commentCountTextView.text = item.commentsCount.toString()

            // Who liked name container
            if (item.whoLikesNames.isEmpty()) {
                whoLikedTextView.collapse()
                whoLikedLabel.collapse()
            } else {
                whoLikedTextView.show()
                whoLikedLabel.show()
            }
            whoLikedTextView.setOnClickListener {
                onLikesCLick(item)
            }

            // More button
            if (!item.isUserAuthor) {
                moreImageView.hide()
            } else {
                moreImageView.show()
            }
            // The action list is built on each click from string resources, so it follows the
            // current locale. Position 0 calls onPostDelete and 1 calls onPostEdit, matching the
            // delete, edit order of the owner list. Any other position only dismisses the popup.
            moreImageView.setOnClickListener {
                val context = root.context
                val actions = if (item.isUserAuthor) {
                    Payloads.getUserOwnedLocalizedMoreActions(context)
                } else {
                    Payloads.getLocalizedMoreActions(context)
                }

                val popup =
                    PopupBuilder.getPlainListPopUpWindow(context, actions, moreImageView)

                popup.setOnItemClickListener { _, _, position: Int, _ ->
                    when (position) {
                        0 -> {
                            onPostDelete(item)
                        }
                        1 -> {
                            onPostEdit(item)
                        }
                    }
                    popup.dismiss()
                }
                popup.show()
            }

            // Navigation to the author's profile
            profileClickArea.setOnClickListener { onProfileClick(item.author.id) }
            // For an edited post, the update date replaces the creation date set above and the
            // correction icon appears. Otherwise the icon is hidden.
            item.dateUpdate?.let {
                dateTextView.text = it.formatted()
                correctIcon.show()
            }
            if (item.dateUpdate == null) correctIcon.hide()

            // When comments are not allowed, the count text is still filled above but is hidden
            // along with its icon.
            commentImageView.isVisible = item.isAllowComment
            commentCountTextView.isVisible = item.isAllowComment
            whoLikedTextView.text = item.whoLikesNames

            likeArea.setOnClickListener { onPostLike(item) }
            // The like icon is first chosen from item.isLiked; the payload checks below may then
            // override it.
            likeImageView.setImageResource(
                if (item.isLiked) R.drawable.ic_liked else R.drawable.ic_like
            )

            /** payloads **/
            if (payloads.contains(LIKE)) {
                // The overlay like animation plays only for posts with a non-blank image URL, so
                // text-only and video-only posts get no overlay.
                if (!item.imageUrl.isNullOrBlank()) {
                    val animation = AnimationUtils.loadAnimation(
                        imageLike.context,
                        R.anim.like_show_alpha
                    )
                    imageLike.startAnimation(animation)
                }
            }

            // LIKE forces the liked icon and UNLIKE the plain one. If both are present, LIKE wins.
            if (payloads.contains(LIKE)) {
                likeImageView.setImageResource(R.drawable.ic_liked)
            } else if (payloads.contains(UNLIKE)) {
                likeImageView.setImageResource(R.drawable.ic_like)
            }
            // The count was already set from the same field above, so this payload changes no
            // text.
            if (payloads.contains(UPDATE_COMMENT_COUNT)) {
                commentCountTextView.text = item.commentsCount.toString()
            }
        }
    }) {

    // These are the payload keys the adapter can pass to trigger the extra effects in the bind
    // lambda.
    companion object Payloads {
        const val LIKE = "like_payload"
        const val UNLIKE = "unlike_payload"
        const val UPDATE_COMMENT_COUNT = "update_comment_count"

        private fun getUserOwnedLocalizedMoreActions(context: Context): List<String> =
            listOf(R.string.delete, R.string.edit).map { context.getString(it) }

        private fun getLocalizedMoreActions(context: Context): List<String> =
            listOf(R.string.complaint).map { context.getString(it) }
    }
}
