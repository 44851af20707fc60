/*
 * Opens the meeting members screen for the current meeting's id when the invites count is tapped.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.MeetingViewModel

import android.view.View

import androidx.navigation.fragment.findNavController

internal class MeetingInvitesCountClickListener(private val fragment: MeetingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        (fragment.viewModel.state.value as MeetingViewModel.State)
            .data?.let {
                // The let block skips navigation while the state holds no meeting data, so an
                // early tap is ignored.
                fragment.findNavController().navigate(
                    MeetingFragmentDirections.actionMeetingFragmentToMeetingMembersFragment(
                        it.id
                    )
                )
            }
    }
}
