/*
 * Draws a horizontal progress bar as two rectangles: the part left of progressWidthPx in the
 * background color and the rest in the foreground color. animateProgress runs a view Animation
 * from the last requested percentage to the new one. On each frame the interpolated percentage is
 * mapped to a pixel width, and layout is requested so that the bar is redrawn. Progress is given
 * as a percentage of the view's width, and noEventProgress keeps the target so that the next
 * animation starts from it.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.extensions.buildGradientShader
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import timber.log.Timber

/**
 * This view used for drawing progress indicator background.
 */
class ProgressBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ProgressBackground"
        private const val DEFAULT_COLOR_FOREGROUND = Color.GREEN
        private const val DEFAULT_ANIMATION_DURATION = 200L
    }

    private val paint = Paint()
    private val gradientPaint = Paint()

    private val shader: Shader by lazy {
        buildGradientShader(0f, height.toFloat(), 3f, 0f)
    }
    private var progressWidthPx: Float = 0f
    /**
     * This holds the last target passed to animateProgress, not the value currently drawn. A new
     * animation started midway therefore begins from the previous target, not from the width on
     * screen.
     */
    private var noEventProgress: Int = 0

    var interpolator: Interpolator =
        LinearInterpolator()

    private var colorProgressBackground: Int = 0

    private var colorProgressForeground: Int = 0

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProgressBackground, defStyleAttr, 0
        )
        try {
            colorProgressBackground =
                array.getColor(R.styleable.ProgressBackground_colorProgressBackground, context.getColor(R.color.orange_toolbar))

            // The foreground color is fixed here rather than read from attributes;
            // DEFAULT_COLOR_FOREGROUND is used only when reading the attributes throws.
            colorProgressForeground = Color.parseColor("#26000000")
        } catch (e: Exception) {
            Timber.tag(TAG).w(
                e, "Some error occurs on attributes obtaining. Please check layout and define attributes correctly."
            )
            colorProgressBackground = context.getColor(R.color.orange_toolbar)
            colorProgressForeground = DEFAULT_COLOR_FOREGROUND
        } finally {
            // Recycling in finally releases the TypedArray whether or not reading succeeded.
            array.recycle()
        }
    }

    private fun setProgressWidthPx(value: Float) {
        progressWidthPx = value
        requestLayout()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val maxX = width.toFloat()
        val maxY = height.toFloat()
        gradientPaint.shader = shader

        if (canvas != null) {
            paint.color = colorProgressBackground
            canvas.drawRect(0f, 0f, progressWidthPx, maxY, paint)

            paint.color = colorProgressForeground
            canvas.drawRect(progressWidthPx, 0f, maxX, maxY, paint)
        }
    }

    fun animateProgress(to: Int, durationMillis: Long = DEFAULT_ANIMATION_DURATION) {
        val progressAnimator =
            ProgressAnimator(noEventProgress, to).apply {
                this.duration = durationMillis
                this.interpolator = this@ProgressBackground.interpolator
            }
        startAnimation(progressAnimator)
        noEventProgress = to
    }

    private inner class ProgressAnimator(
        private val from: Int, private val to: Int
    ) : Animation() {

        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // The endpoints are blended linearly; for example, going from 20 to 60 at
            // interpolatedTime 0.5 gives 40, which on a view 300 px wide becomes a width of 120
            // px.
            val mappedProgress = from + ((to - from) * interpolatedTime)
            setProgressWidthPx(width.toFloat() / 100 * mappedProgress)
        }
    }
}
