/*
 * Holds the GLSL fragment shader source for the edge filter as a compile-time constant, and names
 * the Java facade class GlEdgeFilterKt.
 */
@file:JvmName("GlEdgeFilterKt")

package ae.d4y.d4youapp.egl.filter

/**
 * The shader applies a Sobel operator to the red channel of the eight neighbouring samples and
 * outputs the gradient magnitude as opaque gray. In a flat region, every sample is equal, so h and
 * v are both 0 and the pixel is black. Take a left column of 0 with the centre and right columns
 * at 1: h = -0 - 2 - 1 + 0 + 2 + 1 = 0 and v = 1 + 2 + 1 = 4. The resulting magnitude of 4 is
 * clamped to white in a normalized color buffer.
 */
internal const val FRAGMENT_SHADER_EDGE = "precision highp float;\n" +
"varying vec2 textureCoordinate;\n" +
" varying vec2 leftTextureCoordinate;\n" +
" varying vec2 rightTextureCoordinate;\n" +
"\n" +
" varying vec2 topTextureCoordinate;\n" +
" varying vec2 topLeftTextureCoordinate;\n" +
" varying vec2 topRightTextureCoordinate;\n" +
"\n" +
" varying vec2 bottomTextureCoordinate;\n" +
" varying vec2 bottomLeftTextureCoordinate;\n" +
" varying vec2 bottomRightTextureCoordinate;\n" +
"\n" +
" uniform sampler2D sTexture;\n" +
"\n" +
" void main()\n" +
" {\n" +
"    float i00   = texture2D(sTexture, textureCoordinate).r;\n" +
"    float im1m1 = texture2D(sTexture, bottomLeftTextureCoordinate).r;\n" +
"    float ip1p1 = texture2D(sTexture, topRightTextureCoordinate).r;\n" +
"    float im1p1 = texture2D(sTexture, topLeftTextureCoordinate).r;\n" +
"    float ip1m1 = texture2D(sTexture, bottomRightTextureCoordinate).r;\n" +
"    float im10 = texture2D(sTexture, leftTextureCoordinate).r;\n" +
"    float ip10 = texture2D(sTexture, rightTextureCoordinate).r;\n" +
"    float i0m1 = texture2D(sTexture, bottomTextureCoordinate).r;\n" +
"    float i0p1 = texture2D(sTexture, topTextureCoordinate).r;\n" +
"    float h = -im1p1 - 2.0 * i0p1 - ip1p1 + im1m1 + 2.0 * i0m1 + ip1m1;\n" +
"    float v = -im1m1 - 2.0 * im10 - im1p1 + ip1m1 + 2.0 * ip10 + ip1p1;\n" +
"\n" +
"    float mag = length(vec2(h, v));\n" +
"\n" +
"    gl_FragColor = vec4(vec3(mag), 1.0);\n" +
" }"
