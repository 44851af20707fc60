/*
 * View visibility shortcuts, AutoCompleteTextView adapter setup and a nullable variant of the
 * Either-based setText.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.util.Either
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView

/**
 * Returns the installed adapter so callers can keep using it after setup.
 */
internal fun AutoCompleteTextView.initWith(
        list: List<String>,
        layoutResId: Int
): ArrayAdapter<String> {
    val adapter = ArrayAdapter(context, layoutResId, list)
    setAdapter(adapter)

    return adapter
}

internal fun View.hide() {
    visibility = View.INVISIBLE
}

internal fun View.show() {
    visibility = View.VISIBLE
}

internal fun View.collapse() {
    visibility = View.GONE
}

/**
 * With collapse false a hidden view becomes INVISIBLE and keeps its layout space; by default it
 * becomes GONE.
 */
internal fun View.visibleIf(isVisible: Boolean, collapse: Boolean = true) {
    if (isVisible) show() else if (collapse) collapse() else hide()
}

/**
 * A null argument clears the text.
 */
fun TextView.setText(stringOrRes: Either<String, Int>?) {
    when (stringOrRes) {
        is Either.Left -> text = stringOrRes.a
        is Either.Right -> setText(stringOrRes.b)
        null -> text = null
    }
}
