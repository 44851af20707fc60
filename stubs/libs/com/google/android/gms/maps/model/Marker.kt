// Stand-in for Google Play services' maps model in this build: a marker drawn on a map.
package com.google.android.gms.maps.model

class Marker internal constructor(
    internal val position: LatLng,
    internal val icon: BitmapDescriptor?,
    val title: String?,
    private val onRemove: (Marker) -> Unit
) {
    fun remove() = onRemove(this)
}
