/*
 * Opens the profile for the meeting's userId when the organizer text is tapped, reading the view
 * model's state at click time.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.MeetingViewModel

import android.view.View

import androidx.navigation.fragment.findNavController

internal class MeetingOrganizerTextClickListener(private val fragment: MeetingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigate(
            MeetingFragmentDirections.actionMeetingFragmentToBottomNavProfile(
                (fragment.viewModel.state.value as MeetingViewModel.State)
                    .data!!.userId
            )
        )
    }
}
