/*
 * Dp sizes that TopTriangleShape converts to pixels for its corner arcs and right-edge gap.
 */
package ae.d4y.d4youapp.ui.services

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object TriangleConstants {
    val space: Dp = 12.dp
    val roundSize: Dp = 24.dp
    val roundBottom: Dp = 16.dp
}
