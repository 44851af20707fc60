/*
 * Supplies a fragment shader to GlThreex3TextureSamplingFilter, which provides the nine sample
 * coordinates; this class fixes only the shader text and the neighbour distance.
 */
package ae.d4y.d4youapp.egl.filter

/**
 * Box blur: every pixel becomes the plain average of itself and its eight neighbours, taken
 * [texelStep] texels apart.
 */
class GlBoxBlurFilter : GlThreex3TextureSamplingFilter(BOX_BLUR_FRAGMENT_SHADER) {

    /**
     * Offsets of -2, 0 and +2 texels spread the nine taps over a 5x5 area, skipping the texels
     * between them.
     */
    override val texelStep: Float = 2f

    private companion object {
        /**
         * Nine equal weights are divided by 9, so a flat area keeps its value, and a lone 0.9
         * among zeros adds 0.1 to each pixel whose taps include it. Alpha is averaged along with
         * the colour.
         */
        const val BOX_BLUR_FRAGMENT_SHADER = "precision mediump float;\n" +
            "uniform lowp sampler2D sTexture;\n" +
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
            "  mediump vec4 sum = texture2D(sTexture, textureCoordinate);\n" +
            "  sum += texture2D(sTexture, leftTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, rightTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, topTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, topLeftTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, topRightTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, bottomTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, bottomLeftTextureCoordinate);\n" +
            "  sum += texture2D(sTexture, bottomRightTextureCoordinate);\n" +
            "  gl_FragColor = sum / 9.0;\n" +
            "}\n"
    }
}
