// Local replacement of the input-mask library (com.redmadrobot.inputmask) for this build.
package com.redmadrobot.inputmask.helper

/** How well a mask's result fits the typed text; the listener keeps the best-fitting format. */
enum class AffinityCalculationStrategy {
    /** The length of the text the result keeps unchanged from the start of the whole string. */
    WHOLE_STRING;

    internal fun affinity(input: String, formatted: String): Int =
        input.commonPrefixWith(formatted).length
}
