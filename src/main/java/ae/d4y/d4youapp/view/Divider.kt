/*
 * Draws a divider as a plain View filled with one solid resource color; its thickness and length
 * come entirely from the layout.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat

/**
 * This view used for draw divider lines.
 */
class Divider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_divider))
    }
}
