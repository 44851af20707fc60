// Local replacement of the photofilters library (com.zomato.photofilters) for this build.
package com.zomato.photofilters;

import android.content.Context;
import android.graphics.ColorMatrix;

import com.zomato.photofilters.imageprocessors.Filter;

import java.util.Arrays;
import java.util.List;

/** The ready-made filters offered for a photo. */
public final class FilterPack {
    private FilterPack() {
    }

    public static List<Filter> getFilterPack(Context context) {
        // Seven colour-matrix filters are built here and context goes unused, while the library's
        // pack holds other named filters built from tone curves and native-backed processors.
        return Arrays.asList(
                new Filter("Vivid").addColorMatrix(saturation(1.4f)).addColorMatrix(contrast(1.15f)),
                new Filter("Warm").addColorMatrix(scale(1.1f, 1.0f, 0.85f)).addColorMatrix(shift(12, 6, 0)),
                new Filter("Cool").addColorMatrix(scale(0.9f, 1.0f, 1.12f)).addColorMatrix(shift(0, 4, 12)),
                new Filter("Mono").addColorMatrix(saturation(0f)).addColorMatrix(contrast(1.2f)),
                new Filter("Sepia").addColorMatrix(saturation(0f)).addColorMatrix(scale(1.07f, 0.95f, 0.75f)),
                new Filter("Faded").addColorMatrix(saturation(0.7f)).addColorMatrix(contrast(0.8f))
                        .addColorMatrix(shift(16, 16, 16)),
                new Filter("Bright").addColorMatrix(shift(30, 30, 30)).addColorMatrix(contrast(1.05f)));
    }

    private static ColorMatrix saturation(float amount) {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(amount);
        return m;
    }

    private static ColorMatrix scale(float r, float g, float b) {
        ColorMatrix m = new ColorMatrix();
        m.setScale(r, g, b, 1f);
        return m;
    }

    /** Stretches the channels away from (above 1) or towards (below 1) mid grey. */
    private static ColorMatrix contrast(float c) {
        float t = 128f * (1f - c);
        return new ColorMatrix(new float[] {c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0});
    }

    private static ColorMatrix shift(float r, float g, float b) {
        return new ColorMatrix(new float[] {1, 0, 0, 0, r, 0, 1, 0, 0, g, 0, 0, 1, 0, b, 0, 0, 0, 1, 0});
    }
}
