// Stand-in for Google Play services' maps model in this build: what a new marker looks like.
package com.google.android.gms.maps.model

class MarkerOptions {
    internal var position: LatLng? = null
    internal var icon: BitmapDescriptor? = null
    internal var title: String? = null
    internal var draggable = false

    fun position(latlng: LatLng) = apply { position = latlng }

    fun icon(iconDescriptor: BitmapDescriptor?) = apply { icon = iconDescriptor }

    fun title(title: String?) = apply { this.title = title }

    fun draggable(draggable: Boolean) = apply { this.draggable = draggable }
}
