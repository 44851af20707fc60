/*
 * Fills the whole canvas with a linear gradient at a given angle, where 0 runs bottom to top and
 * 90 left to right. The constructor splits the color and stop pairs into parallel arrays;
 * onBoundsChange turns the bounds and angle into the gradient line's endpoints and builds the
 * shader; draw only paints with it; and setAlpha rescales the colors and rebuilds the shader.
 */
package ae.d4y.d4youapp.util

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.Drawable
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.tan

class LinearGradientDrawable(angle: Float, vararg colorsAndPositions: Pair<Int, Float>) : Drawable() {

    private val angleDeg = angle % 360
    private val colors = colorsAndPositions.map { pair -> pair.first }.toIntArray()
    private val positions = colorsAndPositions.map { pair -> pair.second }.toFloatArray()
    /**
     * Ratio of the gradient line's vertical to horizontal extent; it is 0 at 90 and 270 and
     * unbounded at 0 and 180, which are handled separately below.
     */
    private val tan: Float = abs(tan(Math.toRadians((angleDeg - DEGREES_90).toDouble())).toFloat())

    /**
     * Starts as the plain colors; colors itself stays untouched, so each setAlpha scales from the
     * originals instead of compounding.
     */
    private var colorsWithAlpha: IntArray = colors.copyOf()
    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        canvas.drawPaint(paint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val a: Float = bounds.width().toFloat() //catet1
        val b: Float = bounds.height().toFloat() //catet2
        // vertical and horizontal extent of the gradient line
        var c: Float = 0f
        var d: Float = 0f

        when (angleDeg) {
            DEGREES_90.toFloat(), DEGREES_360 - DEGREES_90.toFloat() -> c = 0f.also { d = a }
            0f, DEGREES_90.toFloat() * 2f -> c = b.also { d = 0f }
            else -> when {
                tan < 1f -> {
                    // For a 200 by 100 box with tan 0.5, d is 200 and c is 100, so the line ends
                    // at the opposite corner.
                    d = a + (b - a * tan) * tan
                    c = tan * d
                }
                tan > 1f -> {
                    c = b + (a - b / tan) / tan
                    d = c / tan
                }
                else -> c = max(a, b).also { d = it }
            }
        }

        val x: Float
        var y: Float = bounds.left.toFloat()
        var z: Float = bounds.top.toFloat()
        var k: Float

        // Picks the start corner by quadrant, then offsets by d horizontally and c vertically
        // toward the opposite side.
        when {
            angleDeg < DEGREES_90 -> {
                z += b
                x = y + d
                k = z - c
            }
            angleDeg < 2 * DEGREES_90 -> {
                x = y + d
                k = z + c
            }
            angleDeg < 3 * DEGREES_90 -> {
                y += a
                x = y - d
                k = z + c
            }
            else -> {//angleDeg<360
                y += a
                z += b
                x = y - d
                k = z - c
            }
        }

        paint.shader = LinearGradient(
                y, z,
                x, k,
                colorsWithAlpha,
                positions,
                Shader.TileMode.CLAMP
        )
    }

    override fun getOpacity(): Int = PixelFormat.OPAQUE

    override fun setAlpha(alpha: Int) {
        // Each color keeps its own alpha, scaled by alpha/255; the shader is built again with them.
        colorsWithAlpha = colors.map { color -> color.addAlpha(alpha) }.toIntArray()
        // The shader keeps the colors it was built with, so it is rebuilt for the current bounds.
        onBoundsChange(bounds)
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    private companion object {
        const val DEGREES_90 = 90
        const val DEGREES_360 = 360
    }

}
