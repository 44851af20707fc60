/*
 * Helpers on ARGB color ints: the top byte holds alpha, a fraction maps to 0..255 by multiplying
 * by 255 and truncating, and withAlpha clears the old alpha before setting the new one.
 */
package ae.d4y.d4youapp.util

private const val ALPHA_SHIFT = 24

private const val ALPHA_MASK = 0x00FFFFFF

private const val ALPHA_SQR_DIVIDER = 255f * 255f

private const val MAX_ALPHA = 255

fun alphaAsColor(alphaFraction: Float) = alphaAsColor(alpha(alphaFraction))

fun Int.withAlpha(alpha: Int) = withoutAlpha() or alphaAsColor(alpha)

fun Int.withAlpha(alphaFraction: Float) = withoutAlpha() or alphaAsColor(alphaFraction)

/**
 * Multiplies the current alpha by addAlpha/255, so 255 keeps it and 0 clears it.
 */
fun Int.addAlpha(addAlpha: Int) = withAlpha((ushr(ALPHA_SHIFT) * addAlpha.coerceIn(0, MAX_ALPHA)) / ALPHA_SQR_DIVIDER)

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun alpha(alphaFraction: Float) = (alphaFraction * MAX_ALPHA).toInt()

fun alphaAsColor(alpha: Int) = (alpha and 0xFF shl ALPHA_SHIFT)

fun Int.withoutAlpha() = and(ALPHA_MASK)
