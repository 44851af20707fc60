// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import java.util.Locale;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * The shared shader of the IF* looks: saturation, then contrast about mid grey, then a per-channel
 * gain and lift, then a darkening towards the corners.
 */
abstract class IFColorFilter extends GPUImageFilter {

    IFColorFilter(float saturation, float contrast, float[] gain, float[] lift, float vignette) {
        super(NO_FILTER_VERTEX_SHADER, String.format(Locale.US,
                "varying highp vec2 textureCoordinate;\n"
                        + "uniform sampler2D inputImageTexture;\n"
                        + "void main() {\n"
                        + "  lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n"
                        + "  mediump vec3 rgb = color.rgb;\n"
                        + "  mediump float luma = dot(rgb, vec3(0.299, 0.587, 0.114));\n"
                        + "  rgb = mix(vec3(luma), rgb, %f);\n"
                        + "  rgb = (rgb - 0.5) * %f + 0.5;\n"
                        + "  rgb = rgb * vec3(%f, %f, %f) + vec3(%f, %f, %f);\n"
                        + "  mediump float d = distance(textureCoordinate, vec2(0.5));\n"
                        + "  rgb *= 1.0 - %f * d * d;\n"
                        + "  gl_FragColor = vec4(clamp(rgb, 0.0, 1.0), color.a);\n"
                        + "}",
                saturation, contrast, gain[0], gain[1], gain[2], lift[0], lift[1], lift[2], vignette));
    }
}
