package ae.d4y.d4youapp.util.extensions

/**
 * A view's four paddings as recorded before any window inset was added to them.
 */
data class InitialPadding(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
