/*
 * Adds fine-location permission handling to MapFragment: the check runs requestLocation at once if
 * the permission is held, shows a rationale if Android asks for one, or else asks the system. The
 * fragment must pass its permission results to onRequestPermissionsResult, which matches them by
 * REQUEST_REQUESTLOCATION.
 */
@file:JvmName("MapFragmentPermissionsDispatcher")

package ae.d4y.d4youapp.ui.map

import permissions.dispatcher.PermissionUtils

internal const val REQUEST_REQUESTLOCATION = 0

internal val PERMISSION_REQUESTLOCATION = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun MapFragment.requestLocationWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_REQUESTLOCATION)) {
        requestLocation()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
        showRationaleForLocation(MapFragmentRequestLocationPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUESTLOCATION, REQUEST_REQUESTLOCATION)
    }
}

fun MapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTLOCATION -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                // permission has been granted, continue as usual
                requestLocation()
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTLOCATION)) {
                // Permission request was denied.
                neverAskAgain()
            }
        }
    }
}
