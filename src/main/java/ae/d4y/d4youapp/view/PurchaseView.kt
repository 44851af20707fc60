/*
 * A checkable selection card that shows three centred lines of text stacked vertically. The
 * constructor puts a vertical layout inside the frame with a 3.px margin on every side, adds the
 * three text views to it and applies default text sizes. Callers then set the texts, sizes and
 * bottom font through the public setters. The checked state is kept in _isChecked and changes only
 * through setChecked and toggle. Both route through set_isChecked, so the background, text colour
 * and elevation stay in step with the flag.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.extensions.px
import ae.d4y.d4youapp.util.extensions.setFont
import ae.d4y.d4youapp.util.extensions.setTextSizeSp

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Checkable
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import com.google.android.material.textview.MaterialTextView

class PurchaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    /**
     * The lazy delegates are first read in init, so these views are built during construction
     * anyway.
     */
    private val linearLayout by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER
        }
    }

    private val topTextView by lazy {
        MaterialTextView(context).apply {
            setTextAppearance(R.style.AppTheme_TextView_Bold)
            gravity = Gravity.CENTER
        }
    }
    private val middleTextView by lazy {
        MaterialTextView(context).apply {
            setTextAppearance(R.style.AppTheme_TextView)
            gravity = Gravity.CENTER
        }
    }
    private val bottomTextView by lazy {
        MaterialTextView(context).apply {
            setTextAppearance(R.style.AppTheme_TextView_Bold)
            gravity = Gravity.CENTER
        }
    }

    /**
     * init never calls set_isChecked, so a new card keeps its default background and text colours
     * rather than having the unchecked style applied.
     */
    private var _isChecked = false
    override fun isChecked() = _isChecked

    init {
        val border = 3.px
        // -1 is MATCH_PARENT, so the inner layout fills the frame except for the border margin.
        // When the card is checked, the frame's background shows through that margin as a border.
        LayoutParams(-1, -1).apply {
            setMargins(border, border, border, border)
            addView(linearLayout, this)
        }

        linearLayout.apply {
            // -2 is WRAP_CONTENT, so each line spans the full width and takes only its own height.
            addView(topTextView, LinearLayoutCompat.LayoutParams(-1, -2))
            addView(middleTextView, LinearLayoutCompat.LayoutParams(-1, -2))
            // Only the bottom line gets an extra 4.px top margin, which separates it from the
            // middle line.
            LinearLayoutCompat.LayoutParams(-1, -2).apply {
                setMargins(0, 4.px, 0, 0)

                addView(bottomTextView, this)
            }
        }

        // These flags let the card take clicks and focus. No click handler is set here, so callers
        // must call toggle or setChecked themselves.
        isClickable = true
        isFocusable = true

        // The defaults are 30, 10 and 14, each passed through setTextSizeSp, and callers can
        // override them later.
        setTopTextSize(30F)
        setMiddleTextSize(10F)
        setBottomTextSize(14F)
    }

    /**
     * The visuals are applied before the flag is stored. Calling this with the current value
     * simply reapplies the same style.
     */
    private fun set_isChecked(value: Boolean) {
        // The outer drawable combined with the white inner drawable forms a border as wide as the
        // 3.px margin. All three texts switch to button_color, and an elevation of 10 lifts the
        // card.
        if (value) {
            setBackgroundResource(R.drawable.bg_promo_six)
            linearLayout.setBackgroundResource(R.drawable.bg_promo_six_white)
            listOf(topTextView, middleTextView, bottomTextView).forEach {
                it.setTextColor(context.getColor(R.color.button_color))
            }
            elevation = 10F
        } else {
            // Clearing both backgrounds removes the border, and an elevation of 0 flattens the
            // card again.
            background = null
            linearLayout.background = null
            listOf(topTextView, middleTextView, bottomTextView).forEach {
                it.setTextColor(context.getColor(R.color.color_on_background))
            }
            elevation = 0F
        }
        _isChecked = value
    }

    override fun setChecked(checked: Boolean) {
        set_isChecked(checked)
    }

    override fun toggle() {
        set_isChecked(!_isChecked)
    }

    /**
     * The parameter named dp is passed straight to setTextSizeSp, so the unit is whatever that
     * extension applies.
     */
    fun setTopTextSize(dp: Float) {
        topTextView.setTextSizeSp(dp)
    }

    fun setMiddleTextSize(dp: Float) {
        middleTextView.setTextSizeSp(dp)
    }

    fun setBottomTextSize(dp: Float) {
        bottomTextView.setTextSizeSp(dp)
    }

    fun setTopText(text: String) {
        topTextView.text = text
    }

    fun setMiddleText(text: String) {
        middleTextView.text = text
    }

    /**
     * This overload takes a string resource id instead of a literal string.
     */
    fun setMiddleText(textRes: Int) {
        middleTextView.setText(textRes)
    }

    fun setBottomText(text: String) {
        bottomTextView.text = text
    }

    /**
     * The font value goes unchanged to setFont, and it affects only the bottom line.
     */
    fun setBottomTextFont(font: Int) {
        bottomTextView.setFont(font)
    }
}
