/*
 * Angles for LinearGradientDrawable naming each axis-aligned gradient direction.
 */
package ae.d4y.d4youapp.util

const val BOTTOM_TO_TOP = 0f
const val LEFT_TO_RIGHT = 90f
const val TOP_TO_BOTTOM = 180f
const val RIGHT_TO_LEFT = 270f
