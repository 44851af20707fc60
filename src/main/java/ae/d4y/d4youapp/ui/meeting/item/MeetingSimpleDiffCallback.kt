/*
 * Decides, for a RecyclerView list diff of UIModel entries, which entries are the same comment,
 * whether their contents changed, and which single like or report flip to send as a partial-update
 * payload. Entries match by MeetingCommentUi id. Any two entries that are not MeetingCommentUi
 * both cast to null, so they count as the same item.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.UIModel

import androidx.recyclerview.widget.DiffUtil

class MeetingSimpleDiffCallback : DiffUtil.ItemCallback<UIModel>() {
    override fun areItemsTheSame(oldItem: UIModel, newItem: UIModel): Boolean =
        (oldItem as? UIModel.MeetingCommentUi)?.id == (newItem as? UIModel.MeetingCommentUi)?.id

    override fun areContentsTheSame(oldItem: UIModel, newItem: UIModel): Boolean =
        oldItem == newItem

    /**
     * The like flip is checked before the report flip, so if both change only "like" or "unlike"
     * is sent. Non-comment entries match no branch and get the default payload.
     */
    override fun getChangePayload(oldItem: UIModel, newItem: UIModel): Any? =
        when {
            (oldItem as? UIModel.MeetingCommentUi)?.isLiked == true && (newItem as? UIModel.MeetingCommentUi)?.isLiked == false ->
                "unlike"
            (oldItem as? UIModel.MeetingCommentUi)?.isLiked == false && (newItem as? UIModel.MeetingCommentUi)?.isLiked == true ->
                "like"
            (oldItem as? UIModel.MeetingCommentUi)?.hasReported == true && (newItem as? UIModel.MeetingCommentUi)?.hasReported == false ->
                "unreport"
            (oldItem as? UIModel.MeetingCommentUi)?.hasReported == false && (newItem as? UIModel.MeetingCommentUi)?.hasReported == true ->
                "REPORT"
            else -> super.getChangePayload(oldItem, newItem)
        }
}
