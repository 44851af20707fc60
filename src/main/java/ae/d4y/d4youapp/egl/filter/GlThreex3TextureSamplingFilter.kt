/*
 * Turns the frame size into a per-texel step in texture coordinates and feeds it to a vertex
 * shader. For every fragment shader built on this class, that vertex shader writes the centre
 * coordinate and eight neighbour coordinates. setFrameSize must run before drawing, because onDraw
 * sends the stored texelWidth and texelHeight as uniforms on every draw; GlFilter.draw calls
 * onDraw once the program is in use.
 */
package ae.d4y.d4youapp.egl.filter

import android.opengl.GLES20

/**
 * Base of the filters that read a texel and its eight neighbours: the vertex stage hands the
 * fragment shader `textureCoordinate` and the `left`, `right`, `top`, `bottom`, `topLeft`,
 * `topRight`, `bottomLeft` and `bottomRight` TextureCoordinate varyings, [texelStep] texels apart.
 */
open class GlThreex3TextureSamplingFilter(fragmentShader: String) :
    GlFilter(THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER, fragmentShader) {

    /** Distance of the neighbours in texels. */
    protected open val texelStep: Float = 1f

    /**
     * Zero until setFrameSize runs. With zero steps all nine coordinates fall on the centre, and a
     * filter reads one pixel nine times.
     */
    private var texelWidth = 0f
    private var texelHeight = 0f

    override fun setFrameSize(width: Int, height: Int) {
        // The texel size in texture coordinates, scaled by the subclass's texelStep: width 1080
        // with step 2 gives 2 / 1080 ≈ 0.00185. These are Float divisions, so a width of 0 gives
        // Infinity rather than an exception.
        texelWidth = texelStep / width
        texelHeight = texelStep / height
    }

    override fun onDraw() {
        GLES20.glUniform1f(getHandle("texelWidth"), texelWidth)
        GLES20.glUniform1f(getHandle("texelHeight"), texelHeight)
    }

    companion object {
        /**
         * top subtracts texelHeight, so in this shader's naming top lies toward smaller v;
         * topRight pairs +texelWidth with -texelHeight.
         */
        const val THREE_X_THREE_TEXTURE_SAMPLING_VERTEX_SHADER = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "uniform highp float texelWidth;\n" +
            "uniform highp float texelHeight;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "varying highp vec2 leftTextureCoordinate;\n" +
            "varying highp vec2 rightTextureCoordinate;\n" +
            "varying highp vec2 topTextureCoordinate;\n" +
            "varying highp vec2 topLeftTextureCoordinate;\n" +
            "varying highp vec2 topRightTextureCoordinate;\n" +
            "varying highp vec2 bottomTextureCoordinate;\n" +
            "varying highp vec2 bottomLeftTextureCoordinate;\n" +
            "varying highp vec2 bottomRightTextureCoordinate;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vec2 widthStep = vec2(texelWidth, 0.0);\n" +
            "  vec2 heightStep = vec2(0.0, texelHeight);\n" +
            "  vec2 widthHeightStep = vec2(texelWidth, texelHeight);\n" +
            "  vec2 widthNegativeHeightStep = vec2(texelWidth, -texelHeight);\n" +
            "  textureCoordinate = aTextureCoord.xy;\n" +
            "  leftTextureCoordinate = textureCoordinate - widthStep;\n" +
            "  rightTextureCoordinate = textureCoordinate + widthStep;\n" +
            "  topTextureCoordinate = textureCoordinate - heightStep;\n" +
            "  topLeftTextureCoordinate = textureCoordinate - widthHeightStep;\n" +
            "  topRightTextureCoordinate = textureCoordinate + widthNegativeHeightStep;\n" +
            "  bottomTextureCoordinate = textureCoordinate + heightStep;\n" +
            "  bottomLeftTextureCoordinate = textureCoordinate - widthNegativeHeightStep;\n" +
            "  bottomRightTextureCoordinate = textureCoordinate + widthHeightStep;\n" +
            "}\n"
    }
}
