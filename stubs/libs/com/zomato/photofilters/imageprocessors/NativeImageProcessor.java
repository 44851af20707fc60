// Local replacement of the photofilters library (com.zomato.photofilters) for this build.
package com.zomato.photofilters.imageprocessors;

/**
 * The calls into the native library NativeImageProcessor (stubs/libs/native), which the app loads
 * with System.loadLibrary before any filter runs.
 */
final class NativeImageProcessor {
    private NativeImageProcessor() {
    }

    /** Applies a 4x5 colour matrix (android.graphics.ColorMatrix layout) to ARGB pixels in place. */
    static native void applyColorMatrix(int[] pixels, float[] matrix);
}
