/*
 * Wraps a button and a circular progress indicator in one FrameLayout so that a loading state can
 * be shown in place of the button. The indicator is added first and the button second, so the
 * button is drawn over it. Setting isLoading fades the button out or in over 200 ms and toggles
 * whether it is enabled, uncovering or covering the indicator. Clicks on the inner button are
 * forwarded as clicks on this layout, so callers attach listeners to the outer view.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicator

/**
 * This view used for draw button with progress (loading) state.
 */
class FlopiProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The same attrs and style are passed to the inner button, so XML attributes written on this
     * view also style the button; the lazy value is still created during init, when the button is
     * added.
     */
    private val button: AppCompatButton by lazy {
        AppCompatButton(context, attrs, defStyleAttr).apply {
            background = ContextCompat.getDrawable(context, R.drawable.bg_button)
            isAllCaps = false
            gravity = Gravity.CENTER
        }
    }

    init {
        addIndicator()

        addView(button, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })

        // callOnClick runs the listener set on this FrameLayout, because the inner button takes
        // the touch itself.
        button.setOnClickListener {
            callOnClick()
        }
    }

    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                showLoading()
            } else {
                hideLoading()
            }
        }

    private fun addIndicator() {
        @SuppressLint("InflateParams") val indicator: View =
            CircularProgressIndicator.inflate(context, R.layout.view_progress_indicator, null)
        addView(indicator, LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        })
    }

    private fun showLoading() {
        // Disabling the button blocks repeated clicks while the fade runs and for as long as
        // loading lasts.
        button.isEnabled = false

        button.animate()
            .setDuration(200)
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    private fun hideLoading() {
        button.isEnabled = true

        button.animate()
            .setDuration(200)
            .alpha(1f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    fun setText(text: String) {
        button.text = text
    }

    fun setText(@StringRes stringRes: Int) {
        this.button.setText(stringRes)
    }
}
