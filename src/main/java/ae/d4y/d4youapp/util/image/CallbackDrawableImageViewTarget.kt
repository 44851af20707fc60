/*
 * Wraps Glide's drawable view target so callers can run an optional action after an image loads or
 * fails. Each callback runs after the superclass has updated the view, so actions see the final
 * drawable.
 */
package ae.d4y.d4youapp.util.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

class CallbackDrawableImageViewTarget(
    imageView: ImageView,
    private val successAction: (() -> Unit)? = null,
    private val errorAction: (() -> Unit)? = null,
) : DrawableImageViewTarget(imageView) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        successAction?.invoke()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        errorAction?.invoke()
    }
}
