// Local replacement of the input-mask library (com.redmadrobot.inputmask) for this build.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

/**
 * Keeps an EditText's text in the shape of a mask. In a format, a part in square brackets holds
 * slots: 0 a digit, 9 an optional digit, A a letter, a an optional letter, _ a letter or digit,
 * - an optional letter or digit; every other character is written as it stands. Characters that
 * fit no slot are dropped; fixed characters are written only when more typed text follows.
 */
class MaskedTextChangedListener(
    private val primaryFormat: String,
    private val affineFormats: List<String>,
    private val affinityCalculationStrategy: AffinityCalculationStrategy,
    private val field: EditText,
    private val valueListener: ValueListener?
) : TextWatcher {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (editing || s == null) return
        val input = s.toString()
        // The primary format wins a tie.
        val result = (listOf(primaryFormat) + affineFormats)
            .map { format(it, input) }
            .maxBy { affinityCalculationStrategy.affinity(input, it.formatted) }
        if (result.formatted != input) {
            editing = true
            s.replace(0, s.length, result.formatted)
            editing = false
            field.setSelection(field.length())
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted)
    }

    private class Result(val formatted: String, val extracted: String, val complete: Boolean)

    private fun format(mask: String, input: String): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var complete = true
        var next = 0
        var inSlots = false
        for (c in mask) {
            if (c == '[' && !inSlots) { inSlots = true; continue }
            if (c == ']' && inSlots) { inSlots = false; continue }
            val accepts: ((Char) -> Boolean)? = if (!inSlots) null else when (c) {
                '0', '9' -> Char::isDigit
                'A', 'a' -> Char::isLetter
                '_', '-' -> Char::isLetterOrDigit
                else -> null
            }
            val optional = c == '9' || c == 'a' || c == '-'
            if (accepts == null) {
                if (next < input.length) {
                    formatted.append(c)
                    if (input[next] == c) next++
                }
                continue
            }
            if (next < input.length && optional && !accepts(input[next])) continue
            while (next < input.length && !accepts(input[next])) next++
            if (next < input.length) {
                formatted.append(input[next])
                extracted.append(input[next])
                next++
            } else if (!optional) {
                complete = false
            }
        }
        return Result(formatted.toString(), extracted.toString(), complete)
    }

    companion object {
        /** Makes a listener for editText and adds it to the field's text watchers. */
        @JvmStatic
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            affinityCalculationStrategy: AffinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
            valueListener: ValueListener? = null
        ): MaskedTextChangedListener {
            val listener = MaskedTextChangedListener(
                primaryFormat, affineFormats, affinityCalculationStrategy, editText, valueListener
            )
            editText.addTextChangedListener(listener)
            return listener
        }
    }
}
