// Local replacement of the PictureSelector library (com.luck.picture.lib) for this build.
package com.luck.picture.lib.instagram.filter;

import android.content.Context;

/** A brighter, yellow-washed look. */
public class IFWaldenFilter extends IFColorFilter {

    public IFWaldenFilter(Context context) {
        super(0.9f, 0.95f, new float[] {1.05f, 1.05f, 0.85f}, new float[] {0.08f, 0.08f, 0.0f}, 0.0f);
    }
}
