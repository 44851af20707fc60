/*
 * Supplies a fragment shader to GlThreex3TextureSamplingFilter, whose vertex stage places the
 * eight neighbour coordinates; this class fixes only the shader and the neighbour distance. The
 * shader keeps its running totals in globals that main resets for each pixel and addSample
 * updates, so centralColor must be read before the first addSample.
 */
package ae.d4y.d4youapp.egl.filter

/**
 * Bilateral blur: smooths flat areas and keeps edges. Each neighbour's Gaussian weight shrinks
 * with its colour distance from the centre pixel, so pixels across an edge hardly count.
 */
class GlBilateralFilter : GlThreex3TextureSamplingFilter(BILATERAL_FRAGMENT_SHADER) {

    /**
     * Neighbours sit two texels away, so the nine taps span five texels each way.
     */
    override val texelStep: Float = 2f

    private companion object {
        /**
         * The spatial weights 0.25, 4 × 0.125 and 4 × 0.0625 add up to 1. The colour factor is 1
         * minus four times the RGBA distance, floored at 0: a neighbour 0.1 away keeps 60% of its
         * weight, and one 0.25 or more away counts for nothing. The centre's 0.25 is never
         * reduced, so weightSum stays at least 0.25 and the final division never divides by zero.
         */
        const val BILATERAL_FRAGMENT_SHADER = "precision mediump float;\n" +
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
            "const lowp float distanceNormalizationFactor = 4.0;\n" +
            "lowp vec4 centralColor;\n" +
            "lowp float weightSum;\n" +
            "lowp vec4 sum;\n" +
            "void addSample(highp vec2 coordinate, lowp float spatialWeight) {\n" +
            "  lowp vec4 sampleColor = texture2D(sTexture, coordinate);\n" +
            "  lowp float weight = spatialWeight * (1.0 - min(distance(centralColor, sampleColor) * distanceNormalizationFactor, 1.0));\n" +
            "  weightSum += weight;\n" +
            "  sum += sampleColor * weight;\n" +
            "}\n" +
            "void main() {\n" +
            "  centralColor = texture2D(sTexture, textureCoordinate);\n" +
            "  weightSum = 0.25;\n" +
            "  sum = centralColor * 0.25;\n" +
            "  addSample(leftTextureCoordinate, 0.125);\n" +
            "  addSample(rightTextureCoordinate, 0.125);\n" +
            "  addSample(topTextureCoordinate, 0.125);\n" +
            "  addSample(bottomTextureCoordinate, 0.125);\n" +
            "  addSample(topLeftTextureCoordinate, 0.0625);\n" +
            "  addSample(topRightTextureCoordinate, 0.0625);\n" +
            "  addSample(bottomLeftTextureCoordinate, 0.0625);\n" +
            "  addSample(bottomRightTextureCoordinate, 0.0625);\n" +
            "  gl_FragColor = sum / weightSum;\n" +
            "}\n"
    }
}
