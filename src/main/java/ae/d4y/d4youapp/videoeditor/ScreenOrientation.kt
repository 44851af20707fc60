/*
 * Orientation of a video, as derived from its height and width.
 */
package ae.d4y.d4youapp.videoeditor

enum class ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
