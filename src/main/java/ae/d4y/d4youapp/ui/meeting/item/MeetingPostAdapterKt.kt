/*
 * Sets the like label relative to the item's stored count and liked flag: with countLikes 5 and
 * isLiked false, increment shows 6 and decrement shows 5.
 */
@file:JvmName("MeetingPostAdapterKt")

package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.databinding.CommentMeetingItemBinding
import ae.d4y.d4youapp.viewmodel.UIModel

fun CommentMeetingItemBinding.incrementLike(item: UIModel.MeetingCommentUi) {
    likesCountLabel.text = (if (item.isLiked == true) item.countLikes else item.countLikes + 1).toString()
}

fun CommentMeetingItemBinding.decrementLike(item: UIModel.MeetingCommentUi) {
    likesCountLabel.text = (if (item.isLiked == true) item.countLikes - 1 else item.countLikes).toString()
}
