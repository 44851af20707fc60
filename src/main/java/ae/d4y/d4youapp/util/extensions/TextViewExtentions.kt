/*
 * Helpers for TextView text, size and font, and for EditText input masks and focus-gated text.
 * updateTextWithoutFocus writes only while the field is unfocused and afterTextChangedInFocus
 * reports only while it is focused, so text set from code this way is not echoed back to the
 * callback.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.util.Either
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy

/**
 * Left holds literal text assigned directly; Right holds an Int passed to the resource-id overload
 * of setText.
 */
fun TextView.setText(stringOrRes: Either<String, Int>) {
    when (stringOrRes) {
        is Either.Left -> text = stringOrRes.a
        is Either.Right -> setText(stringOrRes.b)
    }
}

/**
 * The value is applied in scaled pixels, so it follows the user's font-size setting.
 */
fun TextView.setTextSizeSp(dp: Float) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, dp)
}

fun TextView.setFont(@FontRes font: Int) {
    typeface = ResourcesCompat.getFont(context, font)
}

/**
 * Each [00] group is two mandatory digits, so the callback gets true only once all eight digits
 * are entered.
 */
fun EditText.setDateMask(action: (isFilled: Boolean) -> Unit) = setMask("[00].[00].[0000]", action)

fun EditText.setTimeMask(action: (isFilled: Boolean) -> Unit) = setMask("[00]:[00]", action)

/**
 * Skipped while focused so text the user is editing is not replaced.
 */
fun EditText.updateTextWithoutFocus(text: String) {
    if (!hasFocus()) {
        setText(text)
    }
}
/**
 * The affine list repeats the primary mask, so the same mask applies whatever the affinity score;
 * action receives maskFilled on every change.
 */
fun EditText.setMask(mask: String, action: (isFilled: Boolean) -> Unit) {
    MaskedTextChangedListener.installOn(
        editText = this,
        primaryFormat = mask,
        affineFormats = listOf(mask),
        affinityCalculationStrategy = AffinityCalculationStrategy.WHOLE_STRING,
        valueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {
                action.invoke(maskFilled)
            }
        }
    )
}

/**
 * Fires from onTextChanged rather than afterTextChanged, passing the full current text; the other
 * two TextWatcher callbacks do nothing.
 */
fun EditText.afterTextChangedInFocus(afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (this@afterTextChangedInFocus.hasFocus()) {
                    afterTextChanged.invoke(s.toString())
                }
            }
        })
}
