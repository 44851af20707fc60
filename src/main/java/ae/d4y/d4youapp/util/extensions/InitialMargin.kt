/*
 * Holds four integer margins, one per side, in left, top, right, bottom order.
 */
package ae.d4y.d4youapp.util.extensions

data class InitialMargin(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
