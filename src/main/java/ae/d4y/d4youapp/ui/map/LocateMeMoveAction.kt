/*
 * A map callback that enables the my-location layer when fine or coarse location permission is
 * granted, then centres the camera on the given location at zoom 10.
 */
package ae.d4y.d4youapp.ui.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class LocateMeMoveAction(
    private val fragment: MapFragment,
    private val location: LatLng,
    private val isInit: Boolean
) : (GoogleMap) -> Unit {

    override fun invoke(withMap: GoogleMap) {
        if (ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            withMap.isMyLocationEnabled = true
        }
        val update = CameraUpdateFactory.newLatLngZoom(location, 10f)
        // When isInit is true the camera jumps there at once; otherwise the same update is
        // animated, so only non-initial moves show a transition.
        if (isInit) {
            withMap.moveCamera(update)
        } else {
            withMap.animateCamera(update)
        }
    }

}
