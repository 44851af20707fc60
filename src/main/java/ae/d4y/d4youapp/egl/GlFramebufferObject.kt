/*
 * Owns one GL framebuffer whose colour attachment is a texture. setup allocates both, enable binds
 * the framebuffer so later draws fill the texture, and texName lets that texture be sampled
 * afterwards. Every call needs a GL context current on the calling thread.
 */
package ae.d4y.d4youapp.egl

import android.opengl.GLES20

/**
 * An offscreen RGBA texture to draw into, of the size given to [setup].
 */
internal class GlFramebufferObject {

    var width = 0
        private set
    var height = 0
        private set
    var texName = 0
        private set
    private var framebufferName = 0

    fun setup(width: Int, height: Int) {
        // Freeing first lets setup run again on a size change without leaking the old names.
        release()
        this.width = width
        this.height = height
        val names = IntArray(1)
        GLES20.glGenFramebuffers(1, names, 0)
        framebufferName = names[0]
        GLES20.glGenTextures(1, names, 0)
        texName = names[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texName)
        // Null data allocates storage without filling it; with RGBA bytes, 1080 x 1920 takes
        // 1080*1920*4 = 8,294,400 bytes.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
            GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null
        )
        setTextureParameters(GLES20.GL_TEXTURE_2D)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texName, 0
        )
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        // Both bindings are undone before this check, so a failure leaves nothing bound when
        // release frees the names.
        if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
            release()
            throw IllegalStateException("Framebuffer not complete: $status")
        }
    }

    fun enable() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferName)
    }

    fun release() {
        if (texName != 0) GLES20.glDeleteTextures(1, intArrayOf(texName), 0)
        if (framebufferName != 0) GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferName), 0)
        texName = 0
        framebufferName = 0
        width = 0
        height = 0
    }

    companion object {
        fun setTextureParameters(target: Int) {
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            // Linear filtering without mipmaps plus edge clamping is what OpenGL ES 2.0 needs for
            // non-power-of-two and external textures to be complete.
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        }
    }
}
