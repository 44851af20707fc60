/*
 * Builds a Compose outline shaped like a right triangle, with the right angle at the bottom-right
 * and the long side running from a point near the bottom-left up to the top-right corner. Both
 * corners are rounded with arcs whose sizes come from TriangleConstants, converted to pixels with
 * the supplied density.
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

internal class BottomTriangleShape : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val roundSizePx = with(density) { TriangleConstants.roundSize.toPx() }
        val roundBottomPx = with(density) { TriangleConstants.roundBottom.toPx() }
        // The inset from the left edge is rounded to whole pixels, while the two arc sizes stay
        // fractional.
        val spacePx = with(density) { TriangleConstants.space.roundToPx() }.toFloat()
        val round = Path().apply {

            moveTo(size.width - 0f, 0f)

            lineTo(size.width - 0f, size.height - 0f - roundSizePx)
            // Angles are in degrees and run clockwise from the positive x-axis, because y points
            // down. Sweeping from 0 to 90 goes from the right middle of the box to its bottom
            // middle, and forceMoveTo false joins the arc to the line with a straight segment.
            arcTo(
                Rect(
                    offset = Offset(
                        size.width - 0f - roundSizePx,
                        size.height - 0f - roundSizePx
                    ),
                    size = Size(roundSizePx, roundSizePx)
                ), 0F, 90F, false
            )
            lineTo(roundBottomPx / 2 + spacePx, size.height - 0f)
            // Sweeping from 70 to 210 degrees wraps the lower-left tip around the left side of a
            // box placed spacePx from the left edge.
            arcTo(
                Rect(
                    offset = Offset(
                        spacePx,
                        size.height - 0f - roundBottomPx
                    ),
                    size = Size(roundBottomPx, roundBottomPx)
                ), 70F, 140F, false
            )
            // The long diagonal goes from the end of the tip arc back to the starting corner.
            lineTo(
                size.width - 0f,
                0f
            )

            close()
        }
        return Outline.Generic(round)
    }
}
