/*
 * Renders an avatar into a VIP map marker bitmap. It follows the same steps as the other markers:
 * a fresh view, VipMapMarkerBinding, the avatar, then IconGenerator with a null background.
 * setSelected does nothing here, so isSelected produces the same bitmap either way. userMapClick
 * only installs a click listener that logs, and createBitmap never calls it.
 */
package ae.d4y.d4youapp.view

import ae.d4y.d4youapp.databinding.VipMapMarkerBinding

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.google.maps.android.ui.IconGenerator

import timber.log.Timber

class VipMapUserMarker @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttr: Int = 0
) : FrameLayout(context, attrs, defAttr) {

    /**
     * Attaching to this frame makes the inflated layout the view that gets drawn.
     */
    private val binding = VipMapMarkerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setImage(bitmap: Bitmap) {
        binding.image.setImageBitmap(bitmap)
    }

    fun setSelected() {
        // Selection has no visual effect on VIP markers
    }

    /**
     * The listener only writes a debug line tagged VipMapUserMarker.
     */
    fun userMapClick(){
        binding.image.setOnClickListener {
            Timber.tag("VipMapUserMarker").d("view click")
        }
    }

    companion object {
        fun createBitmap(
            context: Context,
            avatarBitmap: Bitmap,
            isSelected: Boolean = false
        ): Bitmap {
            val marker = VipMapUserMarker(context)
            marker.setImage(avatarBitmap)
            if (isSelected)
                marker.setSelected()
            // A null background removes IconGenerator's default frame around the marker.
            IconGenerator(context).apply {
                setContentView(marker)
                setBackground(null)
            }.makeIcon().also {
                // makeIcon's bitmap is returned from inside the also block.
                return it
            }
        }
    }
}
