// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A washed-out pink and cream look. */
public class IFNashvilleFilter extends IFColorFilter {

    public IFNashvilleFilter(Context context) {
        super(0.9f, 0.85f, new float[] {1.05f, 0.95f, 0.85f}, new float[] {0.1f, 0.05f, 0.12f}, 0.0f);
    }
}
