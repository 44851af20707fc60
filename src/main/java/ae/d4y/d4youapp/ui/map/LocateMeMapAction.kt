/*
 * A map callback that turns on the my-location layer when location permission is granted, then
 * animates the camera to MapFragment.MOSCOW_LAT_LNG at zoom 10.
 */
package ae.d4y.d4youapp.ui.map

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap

internal class LocateMeMapAction(
    private val fragment: MapFragment
) : (GoogleMap) -> Unit {

    override fun invoke(withMap: GoogleMap) {
        // Either a fine or a coarse grant is enough; with neither, the layer is left as it was.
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
        // The camera move runs whether or not permission was granted.
        withMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(MapFragment.MOSCOW_LAT_LNG, 10f)
        )
    }

}
