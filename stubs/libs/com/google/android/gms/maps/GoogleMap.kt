// Stand-in for Google Play services' maps renderer in this build: the map a SupportMapFragment hands out.
package com.google.android.gms.maps

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Keeps the camera, the markers and the listeners, and is drawn by [MapCanvasView]. Camera moves
 * jump at once; the idle listener is called on the main thread after each move and whenever the
 * view's size changes. Use it on the main thread.
 */
class GoogleMap internal constructor(private val view: MapCanvasView) {

    private val main = Handler(Looper.getMainLooper())
    private var idlePending = false
    private var onCameraIdleListener: OnCameraIdleListener? = null
    private var onMarkerClickListener: OnMarkerClickListener? = null
    internal val markers = mutableListOf<Marker>()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), MIN_ZOOM)
        private set

    val projection: Projection
        get() = Projection(cameraPosition, view.width, view.height, padding, view.resources.displayMetrics.density)

    val uiSettings = UiSettings()

    var mapType = MAP_TYPE_NORMAL

    /**
     * As on a device, the my-location layer needs a location permission.
     */
    var isMyLocationEnabled = false
        set(enabled) {
            if (enabled && !hasLocationPermission()) {
                throw SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION")
            }
            field = enabled
            view.invalidate()
        }

    private var padding = Rect()

    /**
     * The camera target moves to the centre of the area inside the padding.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        padding = Rect(left, top, right, bottom)
        view.invalidate()
        cameraMoved()
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val position = options.position ?: throw IllegalArgumentException("no position set")
        val marker = Marker(position, options.icon, options.title) { removed ->
            markers.remove(removed)
            view.invalidate()
        }
        markers.add(marker)
        view.invalidate()
        return marker
    }

    fun clear() {
        markers.clear()
        view.invalidate()
    }

    fun moveCamera(update: CameraUpdate) {
        val moved = update.apply(cameraPosition)
        cameraPosition = moved.copy(zoom = moved.zoom.coerceIn(MIN_ZOOM, MAX_ZOOM))
        view.invalidate()
        cameraMoved()
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        onCameraIdleListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    internal fun cameraMoved() {
        if (idlePending) return
        idlePending = true
        main.post {
            idlePending = false
            onCameraIdleListener?.onCameraIdle()
        }
    }

    /**
     * The click goes to the listener; when it does not consume it, the camera centres on the
     * marker.
     */
    internal fun markerClicked(marker: Marker) {
        if (onMarkerClickListener?.onMarkerClick(marker) != true) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, cameraPosition.zoom))
        }
    }

    private fun hasLocationPermission() =
        view.context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            view.context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        private const val MIN_ZOOM = 2f
        private const val MAX_ZOOM = 21f
    }
}
