/*
 * Confirm callback that sends the parameterless Complaint action to the fragment's view model when
 * invoked.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.MeetingViewModel

internal class MeetingComplaintConfirmAction(private val fragment: MeetingFragment) : Function0<Unit> {
    override fun invoke() = fragment.viewModel.accept(MeetingViewModel.UiAction.Complaint)
}
