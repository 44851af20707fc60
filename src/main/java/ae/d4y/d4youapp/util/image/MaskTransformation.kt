/*
 * Glide bitmap transformation that clips an image to a mask drawable's shape. The mask is drawn
 * first onto a pooled ARGB_8888 bitmap the size of the source. The source is then drawn with
 * SRC_IN, so pixels survive only where the mask has alpha. Equality and the disk cache key depend
 * only on id, so the id alone distinguishes cached results.
 */
package ae.d4y.d4youapp.util.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class MaskTransformation(
    private val id: Int,
    private val maskDrawable: Drawable?
) : BitmapTransformation() {

    override fun equals(other: Any?): Boolean =
        other is MaskTransformation && other.id == id

    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update(ID_BYTES + id.toString().toByteArray(Charsets.UTF_8))

    /**
     * A constant hash agrees with equals, since equal instances share it.
     */
    override fun hashCode(): Int = -198830795

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val width = toTransform.width
        val height = toTransform.height

        // The output takes the source's size; outWidth and outHeight are ignored.
        val bitmap = pool[width, height, Bitmap.Config.ARGB_8888]
        bitmap.setHasAlpha(true)
        setCanvasBitmapDensity(toTransform, bitmap)

        val canvas = Canvas(bitmap)

        // With a null mask nothing is drawn, so the SRC_IN pass leaves a transparent bitmap.
        maskDrawable?.setBounds(0, 0, width, height)
        maskDrawable?.draw(canvas)

        canvas.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }

    private fun setCanvasBitmapDensity(
        toTransform: Bitmap,
        canvasBitmap: Bitmap
    ) {
        canvasBitmap.density = toTransform.density
    }

    companion object {
        private const val ID = "MaskTransformation"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

        private val paint = Paint()

        init {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

    }
}
