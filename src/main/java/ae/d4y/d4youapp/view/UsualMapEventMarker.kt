/*
 * Turns an avatar bitmap into a map marker image. createBitmap builds a fresh marker view,
 * inflates the event marker layout into it, sets the avatar and, if asked, tints the frame.
 * IconGenerator then measures and draws that view into a new Bitmap. All changes must happen
 * before makeIcon, because later changes to the view do not reach the returned snapshot.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.UsualEventMarkerBinding

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.maps.android.ui.IconGenerator

class UsualMapEventMarker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttr: Int = 0
): FrameLayout(context, attrs, defAttr) {

    /**
     * Passing true attaches the inflated layout to this frame as its child.
     */
    private val binding = UsualEventMarkerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setImage(bitmap: Bitmap) {
        binding.image.setImageBitmap(bitmap)
    }

    /**
     * Selection tints the frame background with button_color. Nothing resets it, so each bitmap is
     * drawn from a new view.
     */
    fun setSelected() {
        binding.frame.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.button_color)
        )
    }

    companion object {
        fun createBitmap(
            context: Context,
            avatarBitmap: Bitmap,
            isSelected: Boolean = false
        ): Bitmap {
            val marker = UsualMapEventMarker(context)
            marker.setImage(avatarBitmap)
            if (isSelected)
                marker.setSelected()
            // A null background drops IconGenerator's default bubble, so only the marker layout is
            // drawn.
            IconGenerator(context).apply {
                setContentView(marker)
                setBackground(null)
            }.makeIcon().also {
                // Returning from inside also gives back makeIcon's bitmap unchanged.
                return it
            }
        }
    }
}
