/*
 * Suspends until the child SupportMapFragment with id userMapView delivers its GoogleMap through
 * getMapAsync, then returns that map to the caller.
 */
package ae.d4y.d4youapp.ui.map

import ae.d4y.d4youapp.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun MapFragment.awaitGoogleMap(scope: CoroutineScope): GoogleMap =
    suspendCoroutine { cont ->

        (childFragmentManager.findFragmentById(R.id.userMapView) as SupportMapFragment)
                .getMapAsync {
                    // The map is handed back only while scope is still active.
                    if (scope.isActive) {
                        cont.resume(it)
                    }
                }
    }
