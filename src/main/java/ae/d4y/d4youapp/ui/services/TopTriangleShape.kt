/*
 * Builds the outline of a right triangle, with its right angle at the top-left and its hypotenuse
 * running from the bottom-left up to the top edge. That top end stops short of the right edge by
 * TriangleConstants.space. The top-left corner and the bottom-left corner are rounded with arcs
 * sized from TriangleConstants. At density 2, a 200×100 size gives a left edge from y 24 to y 84,
 * and a hypotenuse ending at (176, 0).
 */
package ae.d4y.d4youapp.ui.services

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Triangle border shape with rounded corners.
 */
class TopTriangleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val radius = with(density) { TriangleConstants.roundSize.toPx() }
        val roundMarginBottomPx = with(density) { TriangleConstants.roundBottom.toPx() }
        // The gap is rounded to whole pixels, while both radii keep fractional pixels.
        val spacePx = with(density) { TriangleConstants.space.roundToPx() }

        val path = Path()

        path.apply {
            moveTo(0f, radius / 2f)
            lineTo(0f, size.height - 0f - roundMarginBottomPx / 2f)
            // The arc runs inside the bottom-left square of side roundBottom, sweeping backwards
            // from 150° through the lowest point to 30°. This rounds the turn from the left edge
            // into the hypotenuse.
            arcTo(
                rect = Rect(
                    offset = Offset(
                        0f,
                        size.height - 0f - roundMarginBottomPx
                    ),
                    size = Size(
                        roundMarginBottomPx,
                        roundMarginBottomPx
                    )
                ),
                startAngleDegrees = 150f,
                sweepAngleDegrees = -120f,
                forceMoveTo = false
            )
            // The hypotenuse climbs to the top edge, ending spacePx short of the right side.
            lineTo(size.width - 0f - spacePx, 0f)
            lineTo(radius / 2, 0f)
            // This is a quarter arc in the top-left square of side radius, from 180° to 270°,
            // which rounds the right-angle corner.
            arcTo(
                rect = Rect(
                    offset = Offset(0f, 0f),
                    size = Size(radius, radius)
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            close()
        }

        return Outline.Generic(path)
    }
}
