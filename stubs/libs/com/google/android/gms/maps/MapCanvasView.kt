// Stand-in for Google Play services' maps renderer in this build: the view that draws the map.
package com.google.android.gms.maps

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View

/**
 * A plain ground with the markers' icons on it, each anchored at its bottom centre. A tap on an
 * icon is a marker click, the topmost marker first.
 */
@SuppressLint("ViewConstructor")
internal class MapCanvasView(context: Context) : View(context) {

    val map = GoogleMap(this)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        map.cameraMoved()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(GROUND)
        val projection = map.projection
        for (marker in map.markers) {
            val icon = marker.icon?.bitmap
            val point = projection.toScreenLocation(marker.position)
            if (icon != null) {
                canvas.drawBitmap(icon, point.x - icon.width / 2f, point.y - icon.height, paint)
            } else {
                paint.color = PIN
                canvas.drawCircle(point.x, point.y, PIN_RADIUS_DP * resources.displayMetrics.density, paint)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            markerAt(event.x, event.y)?.let { map.markerClicked(it) }
        }
        return true
    }

    private fun markerAt(x: Float, y: Float) = map.markers.lastOrNull { marker ->
        val point = map.projection.toScreenLocation(marker.position)
        val halfWidth = marker.icon?.bitmap?.width?.div(2f) ?: (PIN_RADIUS_DP * resources.displayMetrics.density)
        val height = marker.icon?.bitmap?.height?.toFloat() ?: halfWidth
        x in (point.x - halfWidth)..(point.x + halfWidth) && y in (point.y - height)..point.y
    }

    private companion object {
        val GROUND = Color.rgb(0xE8, 0xEC, 0xE0)
        val PIN = Color.rgb(0xD0, 0x30, 0x30)
        const val PIN_RADIUS_DP = 8f
    }
}
