package ae.d4y.d4youapp.egl

import ae.d4y.d4youapp.egl.filter.GlFilter
import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.Matrix

/**
 * Draws the frames of a video decoder or player through a [GlFilter]: the decoder writes into
 * [surfaceTexture]; [draw] copies its current frame into an offscreen texture (scaled, flipped) and
 * the filter draws that texture into the bound output. Made and used on the GL thread.
 */
class GlVideoRenderer {

    private val frame = GlFramebufferObject()
    private val preview = PreviewFilter()
    private var filter: GlFilter = GlFilter()
    private var filterReady = false
    private val texName: Int
    val surfaceTexture: SurfaceTexture

    init {
        val names = IntArray(1)
        GLES20.glGenTextures(1, names, 0)
        texName = names[0]
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texName)
        GlFramebufferObject.setTextureParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        surfaceTexture = SurfaceTexture(texName)
        preview.setup()
    }

    /** The filter of the next frames; null draws them unchanged. */
    fun setFilter(filter: GlFilter?) {
        if (this.filter !== filter) this.filter.release()
        this.filter = filter ?: GlFilter()
        filterReady = false
    }

    /**
     * Takes the decoder's newest frame and draws it filtered into the output bound now (framebuffer
     * 0 of the current EGL surface), [width] x [height]. [scaleX] and [scaleY] stretch the video
     * against the output (above 1 crops it), negative values flip it.
     */
    fun draw(width: Int, height: Int, scaleX: Float = 1f, scaleY: Float = 1f) {
        surfaceTexture.updateTexImage()
        surfaceTexture.getTransformMatrix(preview.stMatrix)
        if (frame.width != width || frame.height != height) {
            frame.setup(width, height)
            filterReady = false
        }
        if (!filterReady) {
            filter.setup()
            filter.setFrameSize(width, height)
            filterReady = true
        }
        Matrix.setIdentityM(preview.mvpMatrix, 0)
        Matrix.scaleM(preview.mvpMatrix, 0, scaleX, scaleY, 1f)

        frame.enable()
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        preview.draw(texName)

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glViewport(0, 0, width, height)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        filter.draw(frame.texName)
    }

    fun release() {
        filter.release()
        preview.release()
        frame.release()
        GLES20.glDeleteTextures(1, intArrayOf(texName), 0)
        surfaceTexture.release()
    }

    /** Copies the decoder's external (OES) texture with the surface's texture matrix. */
    private class PreviewFilter : GlFilter(PREVIEW_VERTEX_SHADER, PREVIEW_FRAGMENT_SHADER) {
        val mvpMatrix = FloatArray(16)
        val stMatrix = FloatArray(16)

        override fun textureTarget(): Int = GLES11Ext.GL_TEXTURE_EXTERNAL_OES

        override fun onDraw() {
            GLES20.glUniformMatrix4fv(getHandle("uMVPMatrix"), 1, false, mvpMatrix, 0)
            GLES20.glUniformMatrix4fv(getHandle("uSTMatrix"), 1, false, stMatrix, 0)
        }
    }

    private companion object {
        const val PREVIEW_VERTEX_SHADER = "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = uMVPMatrix * aPosition;\n" +
            "  vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n"

        const val PREVIEW_FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n"
    }
}
