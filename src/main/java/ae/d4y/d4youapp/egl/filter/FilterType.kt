/*
 * Builds a GlFilter for each FilterType from a short GLSL body. Per-pixel effects go through
 * colorFilter, which reads color from sTexture, runs the body and writes gl_FragColor. Effects
 * that look at neighbouring texels go through neighbourFilter, which returns a
 * GlThreex3TextureSamplingFilter so that its vertex shader supplies the eight neighbour
 * coordinates. createGlFilter makes a new object on each call that holds only shader source; the
 * program is compiled later, by GlFilter.setup or by the first draw.
 */
package ae.d4y.d4youapp.egl.filter

/**
 * The GL filters made from one shader each, with their settings fixed in the shader.
 */
enum class FilterType {
    /**
     * Its shader maps 0.2 to 0 and keeps 1 at 1, so 0.6 becomes (0.6 - 0.2) / 0.8 = 0.5.
     */
    HAZE,
    /**
     * The shader overlays the luminance on the tint: luminance 0.25 gives (0.3, 0.225, 0.15), 0.5
     * gives the tint itself and 1.0 gives white.
     */
    MONOCHROME,
    /**
     * One gain scales all three channels, so the hue is kept. At luminance 0.25 the shadow term is
     * 0.084 and the highlight term 0.019, so the gain is about 1.26. The 0.001 floor keeps a black
     * pixel from dividing by zero.
     */
    HIGHLIGHT_SHADOW,
    SHARP,
    HUE,
    CONTRAST,
    RGB,
    SATURATION,
    SEPIA,
    /**
     * Channels are doubled: 0.3 becomes 0.6, and 0.5 or more ends at 1.0.
     */
    EXPOSURE,
    /**
     * The weights add up to 4 + 4 × 2 + 4 × 1 = 16, so a flat area stays unchanged; texelStep 2
     * spaces the taps two texels apart.
     */
    GAUSSIAN_FILTER,
    /**
     * The test is strictly greater, so a pixel of luminance exactly 0.5 is kept.
     */
    SOLARIZE,
    /**
     * h is the bottom row minus the top row and v the right column minus the left, with the middle
     * taps weighted 2. Where the length of (h, v) reaches 0.2, the pixel turns black. Levels round
     * to the nearest tenth: 0.34 gives 0.3 and 0.36 gives 0.4.
     */
    TONE,
    /**
     * The negative mix factor pushes channels away from the largest one: (0.6, 0.4, 0.2) gets
     * factor -0.3 and becomes (0.6, 0.34, 0.08). A grey pixel gets factor 0 and is kept.
     */
    VIBRANCE,
    WHITE_BALANCE;

    companion object {

        @JvmStatic
        fun createGlFilter(filterType: FilterType): GlFilter = when (filterType) {
            // Lifts a white haze of strength 0.2 off the frame.
            HAZE -> colorFilter("color.rgb = clamp((color.rgb - vec3(0.2)) / 0.8, 0.0, 1.0);")
            // Grey by luminance, then tinted brown with an overlay blend.
            MONOCHROME -> colorFilter(
                "lowp float luminance = dot(color.rgb, LUMINANCE);\n" +
                    "lowp vec3 tint = vec3(0.6, 0.45, 0.3);\n" +
                    "color.rgb = luminance < 0.5 ? 2.0 * luminance * tint : " +
                    "1.0 - 2.0 * (1.0 - luminance) * (1.0 - tint);"
            )
            // Brightens the dark tones and darkens the light ones.
            HIGHLIGHT_SHADOW -> colorFilter(
                "lowp float luminance = max(dot(color.rgb, LUMINANCE), 0.001);\n" +
                    "lowp float shadow = 0.6 * luminance * (1.0 - luminance) * (1.0 - luminance);\n" +
                    "lowp float highlight = 0.4 * luminance * luminance * (1.0 - luminance);\n" +
                    "color.rgb = clamp(color.rgb * (luminance + shadow - highlight) / luminance, 0.0, 1.0);"
            )
            // The centre is taken 3 times, minus half of each direct neighbour. A flat area of
            // value c gives 3c - 2c = c, while a pixel of 0.6 among neighbours of 0.4 gives 1.8 -
            // 0.8 = 1.0.
            SHARP -> neighbourFilter(
                "lowp vec4 center = texture2D(sTexture, textureCoordinate);\n" +
                    "mediump vec4 edges = texture2D(sTexture, leftTextureCoordinate) + " +
                    "texture2D(sTexture, rightTextureCoordinate) + " +
                    "texture2D(sTexture, topTextureCoordinate) + " +
                    "texture2D(sTexture, bottomTextureCoordinate);\n" +
                    "gl_FragColor = vec4(clamp(center.rgb * 3.0 - edges.rgb * 0.5, 0.0, 1.0), center.a);"
            )
            // Turns the hue by 90 degrees in YIQ space.
            HUE -> colorFilter(
                "highp float y = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "highp float i = dot(color.rgb, vec3(0.595716, -0.274453, -0.321263));\n" +
                    "highp float q = dot(color.rgb, vec3(0.211456, -0.522591, 0.31135));\n" +
                    "highp vec2 turned = vec2(-q, i);\n" +
                    "color.rgb = clamp(vec3(y + 0.9563 * turned.x + 0.6210 * turned.y, " +
                    "y - 0.2721 * turned.x - 0.6474 * turned.y, " +
                    "y - 1.1070 * turned.x + 1.7046 * turned.y), 0.0, 1.0);"
            )
            // Stretches each channel away from 0.5: 0.7 becomes 0.8, 0.3 becomes 0.2, and 0.9
            // becomes 1.1, which is clamped to 1.0.
            CONTRAST -> colorFilter("color.rgb = clamp((color.rgb - vec3(0.5)) * 1.5 + vec3(0.5), 0.0, 1.0);")
            // Stronger red, weaker blue.
            RGB -> colorFilter("color.rgb = clamp(color.rgb * vec3(1.2, 1.0, 0.8), 0.0, 1.0);")
            // A mix factor above 1 extrapolates: result = grey + 1.8 × (color - grey), where grey
            // has the pixel's luminance. Grey pixels stay as they are.
            SATURATION -> colorFilter(
                "color.rgb = clamp(mix(vec3(dot(color.rgb, LUMINANCE)), color.rgb, 1.8), 0.0, 1.0);"
            )
            // White gives 1.351, 1.203 and 0.937 and is clamped to (1.0, 1.0, 0.937).
            SEPIA -> colorFilter(
                "color.rgb = clamp(vec3(dot(color.rgb, vec3(0.393, 0.769, 0.189)), " +
                    "dot(color.rgb, vec3(0.349, 0.686, 0.168)), " +
                    "dot(color.rgb, vec3(0.272, 0.534, 0.131))), 0.0, 1.0);"
            )
            // One stop brighter.
            EXPOSURE -> colorFilter("color.rgb = clamp(color.rgb * 2.0, 0.0, 1.0);")
            // Gaussian weights 1-2-1 in both directions.
            GAUSSIAN_FILTER -> neighbourFilter(
                "mediump vec4 sum = texture2D(sTexture, textureCoordinate) * 4.0;\n" +
                    "sum += (texture2D(sTexture, leftTextureCoordinate) + texture2D(sTexture, rightTextureCoordinate) + " +
                    "texture2D(sTexture, topTextureCoordinate) + texture2D(sTexture, bottomTextureCoordinate)) * 2.0;\n" +
                    "sum += texture2D(sTexture, topLeftTextureCoordinate) + texture2D(sTexture, topRightTextureCoordinate) + " +
                    "texture2D(sTexture, bottomLeftTextureCoordinate) + texture2D(sTexture, bottomRightTextureCoordinate);\n" +
                    "gl_FragColor = sum / 16.0;",
                texelStep = 2f
            )
            // Inverts the pixels brighter than half.
            SOLARIZE -> colorFilter(
                "if (dot(color.rgb, LUMINANCE) > 0.5) color.rgb = vec3(1.0) - color.rgb;"
            )
            // Cartoon look: colours cut to ten levels and dark outlines where the Sobel edge is strong.
            TONE -> neighbourFilter(
                "lowp vec4 center = texture2D(sTexture, textureCoordinate);\n" +
                    "lowp float tl = dot(texture2D(sTexture, topLeftTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float t = dot(texture2D(sTexture, topTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float tr = dot(texture2D(sTexture, topRightTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float l = dot(texture2D(sTexture, leftTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float r = dot(texture2D(sTexture, rightTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float bl = dot(texture2D(sTexture, bottomLeftTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float b = dot(texture2D(sTexture, bottomTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float br = dot(texture2D(sTexture, bottomRightTextureCoordinate).rgb, LUMINANCE);\n" +
                    "lowp float h = -tl - 2.0 * t - tr + bl + 2.0 * b + br;\n" +
                    "lowp float v = -bl - 2.0 * l - tl + br + 2.0 * r + tr;\n" +
                    "lowp vec3 levels = floor(center.rgb * 10.0 + 0.5) / 10.0;\n" +
                    "gl_FragColor = vec4(levels * (1.0 - step(0.2, length(vec2(h, v)))), center.a);"
            )
            // Saturates the dull colours more than the vivid ones.
            VIBRANCE -> colorFilter(
                "lowp float average = (color.r + color.g + color.b) / 3.0;\n" +
                    "lowp float maximum = max(color.r, max(color.g, color.b));\n" +
                    "color.rgb = clamp(mix(color.rgb, vec3(maximum), (maximum - average) * -1.5), 0.0, 1.0);"
            )
            // A warmer white point: I (orange-blue axis of YIQ) moved toward orange.
            WHITE_BALANCE -> colorFilter(
                "highp float y = dot(color.rgb, vec3(0.299, 0.587, 0.114));\n" +
                    "highp float i = dot(color.rgb, vec3(0.595716, -0.274453, -0.321263)) + 0.06;\n" +
                    "highp float q = dot(color.rgb, vec3(0.211456, -0.522591, 0.31135));\n" +
                    "color.rgb = clamp(vec3(y + 0.9563 * i + 0.6210 * q, y - 0.2721 * i - 0.6474 * q, " +
                    "y - 1.1070 * i + 1.7046 * q), 0.0, 1.0);"
            )
        }

        /**
         * Placed ahead of main in both wrappers, so any body may use LUMINANCE.
         */
        private const val LUMINANCE_CONSTANT = "const lowp vec3 LUMINANCE = vec3(0.2125, 0.7154, 0.0721);\n"

        /** A per-pixel filter: [body] changes `color`, the pixel read from `sTexture`. */
        private fun colorFilter(body: String) = GlFilter(
            GlFilter.DEFAULT_VERTEX_SHADER,
            "precision mediump float;\n" +
                "varying highp vec2 vTextureCoord;\n" +
                "uniform lowp sampler2D sTexture;\n" +
                LUMINANCE_CONSTANT +
                "void main() {\n" +
                "  lowp vec4 color = texture2D(sTexture, vTextureCoord);\n" +
                body + "\n" +
                "  gl_FragColor = color;\n" +
                "}\n"
        )

        /** A filter whose [body] reads the 3x3 neighbourhood and sets `gl_FragColor`. */
        private fun neighbourFilter(body: String, texelStep: Float = 1f): GlFilter {
            // Declares the nine varyings under the names the 3x3 vertex shader writes, so the two
            // stages link. Nothing is appended after the body, so the body must set gl_FragColor
            // itself.
            val shader = "precision mediump float;\n" +
                "uniform lowp sampler2D sTexture;\n" +
                LUMINANCE_CONSTANT +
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
                body + "\n" +
                "}\n"
            // An anonymous subclass lets the argument override the base texelStep of 1, which
            // setFrameSize reads when it computes the texel size.
            return object : GlThreex3TextureSamplingFilter(shader) {
                override val texelStep: Float = texelStep
            }
        }
    }
}
