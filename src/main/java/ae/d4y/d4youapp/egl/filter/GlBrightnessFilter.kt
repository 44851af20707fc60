/*
 * Keeps the offset in a field and sends it as the brightness uniform on each draw, so a change
 * takes effect from the next frame.
 */
package ae.d4y.d4youapp.egl.filter

import android.opengl.GLES20

/**
 * Adds [setBrightness]'s value (-1 to 1, 0 leaves the frame as it is) to every colour channel.
 */
class GlBrightnessFilter : GlFilter(DEFAULT_VERTEX_SHADER, BRIGHTNESS_FRAGMENT_SHADER) {

    private var brightness = 0f

    fun setBrightness(brightness: Float) {
        this.brightness = brightness
    }

    override fun onDraw() {
        GLES20.glUniform1f(getHandle("brightness"), brightness)
    }

    private companion object {
        /**
         * The offset is added to RGB and clamped, so 0.8 + 0.3 gives 1.0; alpha passes through.
         */
        const val BRIGHTNESS_FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp float brightness;\n" +
            "void main() {\n" +
            "  lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);\n" +
            "  gl_FragColor = vec4(clamp(textureColor.rgb + vec3(brightness), 0.0, 1.0), textureColor.w);\n" +
            "}\n"
    }
}
