// Stand-in for Google Play services' maps renderer in this build: a camera move and the factory for it.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(internal val apply: (CameraPosition) -> CameraPosition)

object CameraUpdateFactory {
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate { CameraPosition(latLng, zoom) }

    @JvmStatic
    fun zoomIn() = CameraUpdate { it.copy(zoom = it.zoom + 1f) }

    @JvmStatic
    fun zoomOut() = CameraUpdate { it.copy(zoom = it.zoom - 1f) }
}
