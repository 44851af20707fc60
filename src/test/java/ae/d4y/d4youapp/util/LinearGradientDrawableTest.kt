package ae.d4y.d4youapp.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video editor's top shade (O9): an alpha set once the gradient has its size. */
@RunWith(RobolectricTestRunner::class)
class LinearGradientDrawableTest {
    @Test
    fun anAlphaSetAfterTheBoundsShowsInTheNextDraw() {
        val shade = LinearGradientDrawable(180f, Color.BLACK to 0f, Color.BLACK to 1f).apply { setBounds(0, 0, 10, 10) }
        val bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)

        shade.alpha = 0
        shade.draw(Canvas(bitmap))

        assertEquals(0, Color.alpha(bitmap.getPixel(5, 5)))
    }
}
