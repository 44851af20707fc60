/*
 * Waits for the map and moves the camera to the given target and zoom without animation. It then
 * clears the view model's stored camera position so it is not applied again. Bearing and tilt are
 * not carried over.
 */
package ae.d4y.d4youapp.ui.map

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition

class SetCameraPositionCoroutine(
    private val fragment: MapFragment,
    private val position: CameraPosition
) {
    suspend fun invoke() {
        val googleMap = fragment.googleMap.await()
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                position.target,
                position.zoom
            )
        )
        fragment.mapControllerViewModel.cameraPosition = null
    }
}
