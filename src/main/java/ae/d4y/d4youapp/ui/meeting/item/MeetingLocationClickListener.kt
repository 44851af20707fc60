/*
 * Opens the map screen when the location view is tapped, passing a LatLng built from the meeting's
 * lat and lon and the smallPhoto of its image.
 */
package ae.d4y.d4youapp.ui.meeting.item

import ae.d4y.d4youapp.viewmodel.MeetingViewModel

import android.view.View

import androidx.navigation.fragment.findNavController

import com.google.android.gms.maps.model.LatLng

internal class MeetingLocationClickListener(private val fragment: MeetingFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigate(
            MeetingFragmentDirections.actionMeetingFragmentToBottomNavMap(
                LatLng(
                    (fragment.viewModel.state.value as MeetingViewModel.State).data?.lat!!.toDouble(),
                    (fragment.viewModel.state.value as MeetingViewModel.State).data?.lon!!.toDouble()
                ),
                (fragment.viewModel.state.value as MeetingViewModel.State).data!!.image!!.smallPhoto
            )
        )
    }
}
