// Local replacement of the photofilters library (com.zomato.photofilters) for this build.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/** A named chain of colour operations, applied to a bitmap's pixels by the native library. */
public class Filter {
    private final String name;
    private final ColorMatrix matrix = new ColorMatrix();

    public Filter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Adds an operation that runs after the ones already added. */
    public Filter addColorMatrix(ColorMatrix operation) {
        matrix.postConcat(operation);
        return this;
    }

    /**
     * Filters the bitmap in place and returns it; an immutable bitmap is left as it is and a
     * filtered copy is returned instead.
     */
    public Bitmap processFilter(Bitmap bitmap) {
        if (bitmap == null) return null;
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = target.getWidth();
        int height = target.getHeight();
        int[] pixels = new int[width * height];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        NativeImageProcessor.applyColorMatrix(pixels, matrix.getArray());
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }
}
