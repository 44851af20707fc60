/*
 * Adds a non-draggable marker for the given state marker and makes it the selected one, filing
 * marker and data under data.id in the user maps or the event maps, as isUser says.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.viewmodel.MapViewModel
import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions

internal fun MapFragment.placeSelectMarker(
    map: GoogleMap,
    data: MapViewModel.State.Marker,
    icon: Bitmap,
    isUser: Boolean
) {
    map.addMarker(
        MarkerOptions()
            .position(data.location)
            .draggable(false)
            .icon(BitmapDescriptorFactory.fromBitmap(icon))
            .title(data.id.toString())
    )?.let {
        selectedMarker = it
        selectedData = data
        if (isUser) {
            markers[data.id] = it
            userMarkers[data.id] = data

        } else {
            eventMapMarkers[data.id] = it
            eventMarkers[data.id] = data
        }
    }
}
