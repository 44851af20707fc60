package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.view.UsualMapEventMarker
import ae.d4y.d4youapp.view.UsualMapUserMarker
import ae.d4y.d4youapp.view.VipMapUserMarker
import ae.d4y.d4youapp.viewmodel.MapViewModel
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Add event marker on map.
 *
 * @param user: MapViewModel.State.Marker
 * @param avatarBitmap: Bitmap
 */
private suspend fun MapFragment.addEventMapUser(user: MapViewModel.State.Marker, avatarBitmap: Bitmap, map: GoogleMap) {
    // isEvent is checked before isVip, so an event flagged VIP still gets the event icon.
    val bitmap = when {
        user.isEvent -> UsualMapEventMarker.createBitmap(requireContext(), avatarBitmap)
        user.isVip -> VipMapUserMarker.createBitmap(requireContext(), avatarBitmap)
        else -> UsualMapUserMarker.createBitmap(requireContext(), avatarBitmap)
    }
    var marker: Marker? = null

    // Only addMarker is switched to Main, because GoogleMap must be used on the main thread. The
    // bitmap is built on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        marker = map.addMarker(
            MarkerOptions()
                .position(user.location)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .title("${user.id}")
        )
    }

    // Entries are written only when addMarker returned a marker, so eventMapMarkers and
    // eventMarkers gain the same id together.
    marker?.let {
        eventMapMarkers[user.id] = it
        eventMarkers[user.id] = user
    }
}
