// Stand-in for Google Play services' maps renderer in this build: between screen pixels and points.
package com.google.android.gms.maps

import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

/**
 * Web Mercator: at zoom z the whole world is 256 * 2^z dp wide. The camera target is at the centre
 * of the [width] x [height] px view less its [padding].
 */
class Projection internal constructor(
    private val camera: CameraPosition,
    private val width: Int,
    private val height: Int,
    padding: Rect,
    density: Float
) {
    private val worldPx = 256.0 * 2.0.pow(camera.zoom.toDouble()) * density
    private val centreX = (padding.left + width - padding.right) / 2.0
    private val centreY = (padding.top + height - padding.bottom) / 2.0

    /**
     * Only latLngBounds is set, from the bottom-left and top-right pixels; the library's
     * VisibleRegion also gives the four corner points.
     */
    val visibleRegion: VisibleRegion
        get() {
            val southwest = fromScreenLocation(0f, height.toFloat())
            val northeast = fromScreenLocation(width.toFloat(), 0f)
            return VisibleRegion(LatLngBounds(southwest, northeast))
        }

    /**
     * Internal here and gives a float PointF; the library's public toScreenLocation returns an
     * integer Point.
     */
    internal fun toScreenLocation(point: LatLng): PointF {
        val target = camera.target
        var dLng = point.longitude - target.longitude
        if (dLng > 180) dLng -= 360 else if (dLng < -180) dLng += 360
        val x = centreX + dLng / 360.0 * worldPx
        val y = centreY - (mercatorY(point.latitude) - mercatorY(target.latitude)) / (2 * PI) * worldPx
        return PointF(x.toFloat(), y.toFloat())
    }

    private fun fromScreenLocation(x: Float, y: Float): LatLng {
        val target = camera.target
        val lngSpan = (x - centreX) / worldPx * 360.0
        val longitude = if (worldPx <= width) {
            if (x > centreX) 180.0 else -180.0
        } else {
            ((target.longitude + lngSpan + 540.0) % 360.0) - 180.0
        }
        val mercator = mercatorY(target.latitude) - (y - centreY) / worldPx * 2 * PI
        return LatLng(Math.toDegrees(atan(sinh(mercator))).coerceIn(-85.0, 85.0), longitude)
    }

    private fun mercatorY(latitude: Double): Double {
        val radians = Math.toRadians(latitude.coerceIn(-85.0, 85.0))
        return ln(tan(PI / 4 + radians / 2))
    }
}
