package ae.d4y.d4youapp.composer

/**
 * How the source video fills the output frame when their shapes differ.
 */
enum class FillMode {
    /** Keeps the aspect ratio and fills the whole frame; what overflows is cut off. */
    PRESERVE_ASPECT_CROP,
}
