/*
 * Binds one comment row of the post screen. Each bind rebuilds a CommentItemBinding over the
 * recycled root view, fills in the avatar, text, date, like count and name, and wires every tap to
 * a constructor callback that gets the current CommentUi, or its userId for the avatar. The report
 * and delete buttons are shown or hidden from authorship, post ownership and report state. The
 * REPORT payload comes from ItemDiffCallback when a comment becomes reported, and it is checked
 * last so it overrides the earlier report-button visibility.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.CommentItemBinding
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.viewmodel.PostViewModel

import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible

import com.github.vivchar.rendererrecyclerviewadapter.ViewRenderer

class CommentViewBinder(
    onProfileClick: (Long) -> Unit,
    onLikeClick: (PostViewModel.State.CommentUi) -> Unit,
    onReportClick: (PostViewModel.State.CommentUi) -> Unit,
    onCommentClick: (PostViewModel.State.CommentUi) -> Unit,
    onDeleteClick: (PostViewModel.State.CommentUi) -> Unit
) : ViewRenderer<PostViewModel.State.CommentUi, DefaultViewFinder>(
    R.layout.comment_item,
    PostViewModel.State.CommentUi::class.java,
    { commentUi, finder, payloads ->
        val binding = CommentItemBinding.bind(finder.getRootView())

        /**
         * Listeners are set again on every bind, so a recycled view never calls back with the
         * comment of the row it showed before.
         */
        binding.root.setOnClickListener {
            onCommentClick(commentUi)
        }

        binding.online.isVisible = commentUi.online

        /**
         * Without a URL the launcher icon is loaded, so the ImageView is always given an image.
         */
        if (commentUi.userAvatarUrl != null) {
            binding.avatarImageView.load(commentUi.userAvatarUrl)
        } else {
            binding.avatarImageView.load(
                AppCompatResources.getDrawable(
                    binding.avatarImageView.context,
                    R.mipmap.ic_launcher
                )!!
            )
        }
        binding.contentTextView.text = commentUi.text
        binding.dateTextView.text = commentUi.commentTime
        binding.likesCountLabel.text = commentUi.likes.toString()
        binding.nameTextView.text = commentUi.userName
        binding.likeImageView.setImageResource(if (commentUi.isLiked) R.drawable.ic_liked else R.drawable.ic_like)

        binding.avatarImageView.setOnClickListener {
            onProfileClick(commentUi.userId)
        }
        binding.likeArea.setOnClickListener {
            onLikeClick(commentUi)
        }
        /**
         * Report is offered only on other users' comments that are not yet reported; for example,
         * isUserAuthor=false with hasReported=true hides it.
         */
        if (!commentUi.isUserAuthor && !commentUi.hasReported) {
            binding.reportImageView.show()
        } else {
            binding.reportImageView.hide()
        }
        /**
         * The comment's author or the post's owner sees delete, so isMyPost=true lets an owner
         * delete anyone's comment.
         */
        binding.deleteImageView.isVisible = (commentUi.isUserAuthor || commentUi.isMyPost)
        binding.deleteImageView.setOnClickListener {
            onDeleteClick(commentUi)
        }
        binding.reportImageView.setOnClickListener {
            onReportClick(commentUi)
        }

        // A freshly reported comment keeps its layout space but hides the report button
        if (REPORT in payloads) {
            binding.reportImageView.visibility = View.INVISIBLE
        }
    }
) {
    companion object {
        /**
         * This is the same key that ItemDiffCallback.getChangePayload returns, so both sides must
         * keep it identical.
         */
        const val REPORT = "report"
    }
}
