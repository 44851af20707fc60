/*
 * Sealed set of UI item types: a Header holding a text description, and MeetingCommentUi holding
 * one comment with its ids, author name, avatar, date, like count and flags.
 */
package ae.d4y.d4youapp.viewmodel

sealed class UIModel {
    data class Header(val desc: String) : UIModel()
    /**
     * isLiked and isAuthor are nullable and default to false, while hasReported has no default.
     */
    data class MeetingCommentUi(val eventId: Long,
                                val id: Long,
                                val userId: Long,
                                val comment: String,
                                val countLikes: Int,
                                val isLiked: Boolean? = false,
                                val date: Long,
                                val isAuthor: Boolean? = false,
                                val name: String,
                                val avatar: String?,
                                val hasReported: Boolean) : UIModel()
}
