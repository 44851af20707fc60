/*
 * Confirm callback for a complaint about a comment: it sends ComplaintPost, built from the pair's
 * comment and its Int, to the view model.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.MeetingViewModel
import ae.d4y.d4youapp.viewmodel.UIModel

internal class MeetingCommentComplaintConfirmAction(private val fragment: MeetingFragment, private val pair: Pair<UIModel.MeetingCommentUi, Int>) : Function0<Unit> {
    override fun invoke() = fragment.viewModel.accept(MeetingViewModel.UiAction.ComplaintPost(pair.first, pair.second))
}
