/*
 * Builds a fixed badge entirely in code: a frame with a background drawable that holds a centered
 * horizontal row of an icon, a small spacer and a bold white label. All children are created and
 * added once in init, and nothing can be changed after construction.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.util.extensions.px
import ae.d4y.d4youapp.util.extensions.setFont
import ae.d4y.d4youapp.util.extensions.setTextSizeSp
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView

class VipProfileView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attr, defStyle) {

    init {
        setBackgroundResource(R.drawable.ic_profile_vip_bg)

        val container = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.HORIZONTAL
        }
        // The row is added to the frame with Gravity.CENTER, so it stays centered however large
        // the frame is.
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER
            addView(container, this)
        }
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_profile_vip_icon)
            container.addView(
                this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
        }

        // Empty spacer, 7.px wide and 1 px tall, that sets the gap between icon and label.
        container.addView(View(context), LayoutParams(7.px, 1))

        // setTextAppearance runs first, so the explicit color, size and font set after it override
        // whatever the style defines.
        MaterialTextView(context).apply {
            setTextAppearance(R.style.AppTheme_TextView_Bold)
            setTextColor(Color.WHITE)
            setTextSizeSp(16f)
            setFont(R.font.roboto_bold)
            text = context.getString(R.string.vip_profile)
            container.addView(
                this,
                LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            )
        }

    }
}
