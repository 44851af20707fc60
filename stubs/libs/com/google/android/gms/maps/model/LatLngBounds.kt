// Stand-in for Google Play services' maps model in this build: the corners of an area.
package com.google.android.gms.maps.model

class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    override fun toString() = "LatLngBounds{southwest=$southwest, northeast=$northeast}"
}

class VisibleRegion internal constructor(val latLngBounds: LatLngBounds)
