/*
 * Lists three player resize modes: fit width, fit height, or none.
 */
package ae.d4y.d4youapp.player;

public enum PlayerScaleType {
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
