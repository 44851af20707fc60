/*
 * Tells the RecyclerView diff which rows of the post screen are the same item, whether their
 * contents changed, and which partial-update payload to send. Posts and CommentUi rows are matched
 * by id only within their own type, so a post and a comment with equal ids never count as the same
 * item. Contents are compared with equals. getChangePayload returns the first matching change in
 * this order: like removed, like added, comment count changed, comment newly reported; anything
 * else goes to the default payload.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.viewmodel.PostViewModel

import com.github.vivchar.rendererrecyclerviewadapter.DefaultDiffCallback

class ItemDiffCallback : DefaultDiffCallback<com.github.vivchar.rendererrecyclerviewadapter.ViewModel>() {
    override fun areItemsTheSame(
        oldItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel,
        newItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel
    ): Boolean =
        if (oldItem is Post && newItem is Post) {
            oldItem.id == newItem.id
        } else {
            // Mixed types, or items that are neither Post nor CommentUi, give false.
            oldItem is PostViewModel.State.CommentUi && newItem is PostViewModel.State.CommentUi && oldItem.id == newItem.id
        }


    override fun areContentsTheSame(
        oldItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel,
        newItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel
    ): Boolean =
        if (oldItem is Post && newItem is Post) {
            oldItem == newItem
        } else {
            oldItem is PostViewModel.State.CommentUi && newItem is PostViewModel.State.CommentUi && oldItem == newItem
        }


    override fun getChangePayload(
        oldItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel,
        newItem: com.github.vivchar.rendererrecyclerviewadapter.ViewModel
    ): Any? =
        when {
            // Order decides the payload: a post that gains a like and a new comment count in one
            // update yields only "like_payload".
            oldItem is Post && newItem is Post && oldItem.isLiked && !newItem.isLiked -> "unlike_payload"
            oldItem is Post && newItem is Post && !oldItem.isLiked && newItem.isLiked -> "like_payload"
            oldItem is Post && newItem is Post && oldItem.commentsCount != newItem.commentsCount -> "update_comment_count"
            // Only the change from not reported to reported is named; a change back to unreported
            // falls through to super.
            oldItem is PostViewModel.State.CommentUi && newItem is PostViewModel.State.CommentUi && !oldItem.hasReported && newItem.hasReported -> CommentViewBinder.REPORT
            else -> super.getChangePayload(oldItem, newItem)
        }
}
