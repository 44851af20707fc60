// Stand-in for Google Play services' maps renderer in this build: which map controls show.
package com.google.android.gms.maps

/**
 * This map draws no built-in controls, so the settings are only kept.
 */
class UiSettings internal constructor() {
    var isMyLocationButtonEnabled = true
    var isCompassEnabled = true
}
