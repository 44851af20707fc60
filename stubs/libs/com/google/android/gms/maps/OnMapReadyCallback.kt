// Stand-in for Google Play services' maps renderer in this build: the callback that receives a ready map.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
