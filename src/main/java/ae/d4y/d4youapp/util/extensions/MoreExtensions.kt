/*
 * Converts integer sizes by dividing or multiplying by the system display density, truncating the
 * result.
 */
package ae.d4y.d4youapp.util.extensions

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * With density 2.75, 10.px is 27.5, truncated to 27, and 27.dp is 9.8, truncated to 9.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
