// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A high-contrast, saturated look with blue shadows and dark corners. */
public class IFXprollFilter extends IFColorFilter {

    public IFXprollFilter(Context context) {
        super(1.2f, 1.35f, new float[] {1.05f, 1.0f, 0.85f}, new float[] {0.0f, 0.0f, 0.08f}, 0.6f);
    }
}
