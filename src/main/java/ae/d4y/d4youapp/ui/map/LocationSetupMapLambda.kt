/*
 * Turns on the my-location layer when either fine or coarse location permission is granted. If the
 * fragment arguments carry no location, it also moves to the user after a short wait. With neither
 * permission granted, the map is left untouched.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.util.skipZero
import ae.d4y.d4youapp.util.timberHandler
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LocationSetupMapLambda(
    private val fragment: MapFragment
) :
    (GoogleMap) -> Unit {
    /**
     * The lint missing-permission warning is suppressed because the permission is checked by hand
     * just below.
     */
    @SuppressLint("MissingPermission")
    override fun invoke(withMap: GoogleMap) {
        if ((ActivityCompat.checkSelfPermission(
                fragment.requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) || (
                    ActivityCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    )
        ) {

            withMap.isMyLocationEnabled = true

            // The launch belongs to the fragment's lifecycle scope and runs on
            // Dispatchers.Default, so the 300 ms wait is cancelled if that scope ends first.
            fragment.lifecycleScope.launch(Dispatchers.Default + timberHandler) {
                // Locate the user only when no location was passed in the arguments
                if (fragment.args.location.skipZero() == null) {
                    delay(300)
                    fragment.locateMe(true)
                }
            }
        }
    }
}
