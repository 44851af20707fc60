/*
 * Pairs a meeting comment UI item with an Int position and a wasLiked flag.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.UIModel

data class LikedComment(
    val post: UIModel.MeetingCommentUi,
    val position: Int,
    val wasLiked: Boolean
)
