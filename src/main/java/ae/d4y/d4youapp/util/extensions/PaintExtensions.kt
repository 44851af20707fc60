/*
 * Builds a two-colour linear gradient shader for drawing on a view, from colour resources that
 * default to the app's gradient pair.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.view.View
import androidx.annotation.ColorRes

fun View.buildGradientShader(
    x0: Float,
    y0: Float,
    x1: Float,
    y1: Float,
    @ColorRes startColor: Int = R.color.color_gradientStart,
    @ColorRes endColor: Int = R.color.color_gradientEnd
): Shader {
    // Copies the view's current transform, so later changes to the view's matrix do not move the
    // gradient.
    val matrix = Matrix(this.matrix)
    // Null positions spread the two colours evenly from (x0, y0) to (x1, y1), and CLAMP repeats
    // the end colours beyond those points.
    return LinearGradient(
        x0,
        y0,
        x1,
        y1,
        intArrayOf(
            context.getColor(startColor),
            context.getColor(endColor)
        ),
        null,
        Shader.TileMode.CLAMP
    ).apply { setLocalMatrix(matrix) }
}
