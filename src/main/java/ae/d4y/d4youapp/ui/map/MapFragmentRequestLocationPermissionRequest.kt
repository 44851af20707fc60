/*
 * Lets a shown rationale resume the location permission request for a MapFragment.
 */
package ae.d4y.d4youapp.ui.map

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class MapFragmentRequestLocationPermissionRequest(target: MapFragment) : PermissionRequest {
    /**
     * Held weakly, so proceed does nothing once the fragment is gone.
     */
    private val weakTarget: WeakReference<MapFragment> = WeakReference(target)

    override fun proceed() {
        val _weakTarget = weakTarget.get() ?: return
         _weakTarget.requestPermissions(
            PERMISSION_REQUESTLOCATION,
            REQUEST_REQUESTLOCATION
        )
    }

    override fun cancel() {
    }
}
