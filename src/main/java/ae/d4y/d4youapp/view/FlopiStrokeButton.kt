/*
 * Draws a button whose text is painted with a gradient over a white rounded rectangle inset from
 * the edges, so the bg_button background shows only as a border around it. onDraw lets
 * AppCompatButton draw first, then covers its interior in white and draws the text again,
 * centered, with the gradient paint. That paint takes the button's current text size and typeface
 * on every draw.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.extensions.buildGradientShader
import ae.d4y.d4youapp.util.extensions.px
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

/**
 * This view used for draw button with stroke (button with border).
 */
class FlopiStrokeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val whitePaint = Paint().apply {
        isAntiAlias = true
    }

    private val strokePx = 5.0f
    private val cornerRadiusPx = 8.px.toFloat()
    private val porterMode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * The shader is built once, on first draw, from the height at that moment, so the gradient
     * does not follow later height changes.
     */
    private val shader: Shader by lazy {
        buildGradientShader(0f, height.toFloat(), 8f, 0f)
    }

    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_button)
        isAllCaps = false
        setTextColor(context.getColor(R.color.button_color))
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        gradientPaint.shader = shader
        gradientPaint.textSize = textSize
        gradientPaint.typeface = typeface

        whitePaint.xfermode = null
        whitePaint.color = Color.WHITE

        canvas?.drawRoundRect(
            strokePx,
            strokePx,
            width.toFloat() - strokePx,
            height.toFloat() - strokePx,
            cornerRadiusPx,
            cornerRadiusPx,
            whitePaint
        )

        val xPos = (width / 2).toFloat()
        // This centers the baseline vertically. Ascent is negative, so subtracting the average of
        // descent and ascent moves the baseline down by half the glyph height; for example, ascent
        // -30 and descent 10 give height/2 + 10.
        val yPos = (height / 2 - ((gradientPaint.descent() + gradientPaint.ascent()) / 2))
        whitePaint.xfermode = porterMode
        whitePaint.color = Color.BLACK
        canvas?.drawText(text, 0, text.length, xPos, yPos, gradientPaint)
    }
}
