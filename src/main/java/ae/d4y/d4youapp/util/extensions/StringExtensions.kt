/*
 * Capitalizes the first character; blank strings come back unchanged.
 */
package ae.d4y.d4youapp.util.extensions

import java.util.Locale

fun String.firstCharUpperCase(): String {
    return when {
        isBlank() -> this
        // uppercase may widen a single character, so "ß" becomes "SS", while longer strings keep
        // one character through uppercaseChar.
        length == 1 -> uppercase(Locale.getDefault())
        else -> first().uppercaseChar() + substring(1)
    }
}
