package ae.d4y.d4youapp.egl.filter

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A GLSL program that draws one texture (sampler `sTexture`) over the whole viewport. This base
 * draws the texture unchanged; a subclass gives its own fragment shader (and vertex shader where it
 * needs more varyings) and sets its uniforms in [onDraw]. All calls run on the thread that owns the
 * GL context.
 */
open class GlFilter @JvmOverloads constructor(
    private val vertexShaderSource: String = DEFAULT_VERTEX_SHADER,
    private val fragmentShaderSource: String = DEFAULT_FRAGMENT_SHADER,
) {
    private var program = 0
    private var vertexShader = 0
    private var fragmentShader = 0
    private var vertexBuffer = 0
    private val handles = HashMap<String, Int>()

    /** Compiles and links the program; a filter is set up again after [release]. */
    open fun setup() {
        release()
        vertexShader = loadShader(vertexShaderSource, GLES20.GL_VERTEX_SHADER)
        fragmentShader = loadShader(fragmentShaderSource, GLES20.GL_FRAGMENT_SHADER)
        program = createProgram(vertexShader, fragmentShader)
        vertexBuffer = createBuffer(VERTICES_DATA)
    }

    /** The size of the frames this filter draws, for filters that sample neighbouring texels. */
    open fun setFrameSize(width: Int, height: Int) {
    }

    fun release() {
        if (program != 0) GLES20.glDeleteProgram(program)
        if (vertexShader != 0) GLES20.glDeleteShader(vertexShader)
        if (fragmentShader != 0) GLES20.glDeleteShader(fragmentShader)
        if (vertexBuffer != 0) GLES20.glDeleteBuffers(1, intArrayOf(vertexBuffer), 0)
        program = 0
        vertexShader = 0
        fragmentShader = 0
        vertexBuffer = 0
        handles.clear()
    }

    /** Draws the texture [texName] into the bound framebuffer. */
    open fun draw(texName: Int) {
        if (program == 0) setup()
        GLES20.glUseProgram(program)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer)
        val position = getHandle("aPosition")
        val textureCoord = getHandle("aTextureCoord")
        GLES20.glEnableVertexAttribArray(position)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, STRIDE, 0)
        GLES20.glEnableVertexAttribArray(textureCoord)
        GLES20.glVertexAttribPointer(textureCoord, 2, GLES20.GL_FLOAT, false, STRIDE, 2 * FLOAT_SIZE)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(textureTarget(), texName)
        GLES20.glUniform1i(getHandle(DEFAULT_UNIFORM_SAMPLER), 0)
        onDraw()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(position)
        GLES20.glDisableVertexAttribArray(textureCoord)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
        GLES20.glBindTexture(textureTarget(), 0)
    }

    /** Sets the subclass's uniforms; the program is in use. */
    protected open fun onDraw() {
    }

    protected open fun textureTarget(): Int = GLES20.GL_TEXTURE_2D

    /** The location of a uniform or attribute of the program, -1 where the shaders have none. */
    protected fun getHandle(name: String): Int = handles.getOrPut(name) {
        GLES20.glGetAttribLocation(program, name).takeIf { it != -1 }
            ?: GLES20.glGetUniformLocation(program, name)
    }

    companion object {
        const val DEFAULT_UNIFORM_SAMPLER = "sTexture"

        const val DEFAULT_VERTEX_SHADER = "attribute highp vec4 aPosition;\n" +
            "attribute highp vec4 aTextureCoord;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTextureCoord = aTextureCoord.xy;\n" +
            "}\n"

        const val DEFAULT_FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n"

        private const val FLOAT_SIZE = 4
        private const val STRIDE = 4 * FLOAT_SIZE

        // x, y, u, v of a strip covering the viewport
        private val VERTICES_DATA = floatArrayOf(
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f,
        )

        internal fun loadShader(source: String, type: Int): Int {
            val shader = GLES20.glCreateShader(type)
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                val log = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                throw IllegalStateException("Could not compile shader $type: $log")
            }
            return shader
        }

        internal fun createProgram(vertexShader: Int, fragmentShader: Int): Int {
            val program = GLES20.glCreateProgram()
            GLES20.glAttachShader(program, vertexShader)
            GLES20.glAttachShader(program, fragmentShader)
            GLES20.glLinkProgram(program)
            val status = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
            if (status[0] != GLES20.GL_TRUE) {
                val log = GLES20.glGetProgramInfoLog(program)
                GLES20.glDeleteProgram(program)
                throw IllegalStateException("Could not link program: $log")
            }
            return program
        }

        internal fun createBuffer(data: FloatArray): Int {
            val buffer: FloatBuffer = ByteBuffer.allocateDirect(data.size * FLOAT_SIZE)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(data)
            buffer.position(0)
            val names = IntArray(1)
            GLES20.glGenBuffers(1, names, 0)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, names[0])
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.size * FLOAT_SIZE, buffer, GLES20.GL_STATIC_DRAW)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
            return names[0]
        }
    }
}
