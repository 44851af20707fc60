/*
 * The filter choices of the video editor; every value must be handled by both exhaustive mappings
 * in FilterKt.
 */
package ae.d4y.d4youapp.videoeditor

enum class FilterType {
    None,
    Haze,
    Monochrome,
    Edge,
    BilateralBlur,
    Highlight,
    Sharp,
    BoxBlur,
    Hue,
    Brightness,
    Contrast,
    RGB,
    Saturation,
    Sepia,
    Exposure,
    Gaussian,
    Solarize,
    Tone,
    Vibrance,
    WhiteBalance,
}
