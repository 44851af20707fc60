// Stand-in for Google Play services' maps model in this build: where the camera looks.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
